// Stands in for lesscode's ViewLess (com.jayfeng.lesscode): typed findViewById on a dialog.
package com.jayfeng.lesscode.core;

import android.app.Dialog;
import android.view.View;

public class ViewLess {

    @SuppressWarnings("unchecked")
    public static <T extends View> T $(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }
}
