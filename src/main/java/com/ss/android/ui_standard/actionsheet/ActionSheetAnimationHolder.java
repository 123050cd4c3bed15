/*
 * Empty class whose only member is its eagerly created, shared INSTANCE.
 */
package com.ss.android.ui_standard.actionsheet;

import org.jetbrains.annotations.NotNull;

public final class ActionSheetAnimationHolder {
    @NotNull
    public static final ActionSheetAnimationHolder INSTANCE = new ActionSheetAnimationHolder();
}
