/*
 * Holds INIT_MARKER, which the static block always sets to 0.
 */
package com.ss.android.components_impl.gecko_impl;

public final class GeckoConstants {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
