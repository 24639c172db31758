// Stand-in for EToast2 (com.mic.etoast2) Toast: a wrapper over android.widget.Toast.
package com.mic.etoast2;

import android.content.Context;

public class Toast {
    private final android.widget.Toast mToast;

    private Toast(android.widget.Toast toast) {
        this.mToast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text, duration));
    }

    public void setText(CharSequence text) {
        mToast.setText(text);
    }

    public void show() {
        mToast.show();
    }
}
