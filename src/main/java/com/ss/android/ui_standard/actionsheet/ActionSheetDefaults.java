/*
 * Holds only a DEFAULT constant, set to zero in the static initializer.
 */
package com.ss.android.ui_standard.actionsheet;

public final class ActionSheetDefaults {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
