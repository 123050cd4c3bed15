/*
 * Exposes one static int constant, set to 0 when the class loads.
 */
package com.ss.android.business.takephoto.engine;

public final class PreviewDefaults {
    public static final int fallbackValue;

    static {
        fallbackValue = 0;
    }
}
