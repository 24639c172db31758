/*
 * Checks that, with no stored login, the application is the app's own class, the launcher opens
 * the splash screen, and the splash hands over to the login screen with visible phone and password
 * fields.
 */
package com.belredor.taxidriver;

import android.app.Activity;
import android.widget.EditText;

import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.belredor.taxidriver.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void withoutStoredLoginTheLauncherShowsTheLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SudiApplication);
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        LoginActivity login = follow(splash, LoginActivity.class);
        EditText phone = login.findViewById(R.id.et_phone);
        EditText password = login.findViewById(R.id.et_password);
        assertNotNull(phone);
        assertNotNull(password);
        // isShown also needs every ancestor to be visible, so a form inside a hidden container
        // fails here.
        assertTrue(phone.isShown() && password.isShown());
    }
}
