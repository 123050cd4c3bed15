/*
 * Declares a holder that supplies a non-null View for Identifiable data.
 */
package com.bytedance.android.ehi.ui.view.layout;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ItemHolder<ID, DATA extends Identifiable<ID>> {
    @NotNull
    View getView();
}
