/*
 * Presents an available update, acting on the choice through the agent.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface IUpdatePrompter {
    void prompt(IUpdateAgent agent);
}
