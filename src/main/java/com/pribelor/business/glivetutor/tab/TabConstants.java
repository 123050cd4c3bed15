/*
 * Holds one int constant, STABILITY, set to zero statically.
 */
package com.pribelor.business.glivetutor.tab;

public final class TabConstants {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }
}
