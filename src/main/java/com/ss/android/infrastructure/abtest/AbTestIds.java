/*
 * Holds INIT_MARKER, which the static block always sets to 0.
 */
package com.ss.android.infrastructure.abtest;

public final class AbTestIds {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
