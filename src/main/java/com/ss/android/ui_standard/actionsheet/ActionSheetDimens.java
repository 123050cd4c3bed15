/*
 * Holds only a DEFAULT constant, assigned zero in the static initializer.
 */
package com.ss.android.ui_standard.actionsheet;

public final class ActionSheetDimens {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
