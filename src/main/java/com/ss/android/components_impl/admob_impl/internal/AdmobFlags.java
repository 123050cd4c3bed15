package com.ss.android.components_impl.admob_impl.internal;

/**
 * Holds INIT_MARKER, which the static block always sets to 0, and DEFAULT, the set with no flag
 * on, which AdmobServiceImpl reads when it is created.
 */
public final class AdmobFlags {
    public static final int INIT_MARKER;
    public static final AdmobFlags DEFAULT = new AdmobFlags();

    static {
        INIT_MARKER = 0;
    }
}
