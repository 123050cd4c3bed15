/*
 * Holds INIT_MARKER, which the static block always sets to 0.
 */
package com.ss.android.components_impl.admob_impl.internal;

public final class AdmobConstants {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
