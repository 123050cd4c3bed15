package com.ss.android.consent;

/**
 * Holds only INIT_MARKER, which the static block always sets to 0.
 */
public final class ConsentConstants {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
