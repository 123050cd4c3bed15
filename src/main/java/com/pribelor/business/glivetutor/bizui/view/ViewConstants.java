/*
 * Holds one int constant, STABILITY, set to zero statically.
 */
package com.pribelor.business.glivetutor.bizui.view;

public final class ViewConstants {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }
}
