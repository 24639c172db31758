/*
 * Turns raw update text into UpdateInfo; may throw any exception.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface IUpdateParser {
    UpdateInfo parse(String source) throws Exception;
}
