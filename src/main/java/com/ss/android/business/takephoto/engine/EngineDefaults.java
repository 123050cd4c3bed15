/*
 * Exposes one static int constant, set to 0 when the class loads.
 */
package com.ss.android.business.takephoto.engine;

public final class EngineDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
