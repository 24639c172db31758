/*
 * Holds one custom permission name as a string constant for code that declares or checks that
 * permission.
 */
package com.belredor.taxidriver;

public final class Manifest {
    public static final class permission {
        public static final String taxidriver = "getui.permission.GetuiService.com.shou.taxidriver";
    }
}
