/*
 * Empty class with no state; its only member is a shared INSTANCE.
 */
package com.ss.android.ui_standard.actionsheet;

import org.jetbrains.annotations.NotNull;

public final class ActionSheetStateHolder {
    @NotNull
    public static final ActionSheetStateHolder INSTANCE = new ActionSheetStateHolder();
}
