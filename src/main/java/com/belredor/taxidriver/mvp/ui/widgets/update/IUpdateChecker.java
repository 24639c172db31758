/*
 * Checks a URL for update data, passing the outcome to the agent.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface IUpdateChecker {
    void check(ICheckAgent agent, String url);
}
