/*
 * Carries an integer code with the message. UpdateManager uses CHECK_NETWORK_IO for connection and
 * HTTP failures and CHECK_PARSE for parser exceptions, and toString prints them as [code]message.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

/**
 * 更新过程中的错误
 */
public class UpdateError extends Throwable {

    public static final int CHECK_NETWORK_IO = 2001;
    public static final int CHECK_PARSE = 2002;

    public final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "[" + code + "]" + getMessage();
    }
}
