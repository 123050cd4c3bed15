/*
 * Holds an action sheet callback as a public, mutable field of a view model.
 */
package com.ss.android.ui_standard.actionsheet;

import androidx.lifecycle.s0_2;

public final class ActionSheetViewModel extends s0_2 {

    public ActionSheetTemplate.Callback callback;
}
