/*
 * Empty class exposing nothing except one eagerly created, shared INSTANCE.
 */
package com.ss.android.ui_standard.actionsheet;

import org.jetbrains.annotations.NotNull;

public final class ActionSheetGestureHolder {
    @NotNull
    public static final ActionSheetGestureHolder INSTANCE = new ActionSheetGestureHolder();
}
