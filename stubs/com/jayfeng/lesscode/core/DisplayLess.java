// Stands in for lesscode's DisplayLess (com.jayfeng.lesscode): dp to px with the device density.
package com.jayfeng.lesscode.core;

import android.content.res.Resources;

public class DisplayLess {

    public static int $dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
