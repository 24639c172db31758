/*
 * Logs in with the fixed test driver's phone and password and checks that the resulting screen is
 * Home, naming the actual class on failure.
 */
package com.belredor.taxidriver;

import android.app.Activity;

import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void certifiedDriverLogsInToHome() throws Exception {
        Activity home = login("13800000001", "123456");
        assertTrue(home.getClass().getSimpleName(), home instanceof HomeActivity);
    }
}
