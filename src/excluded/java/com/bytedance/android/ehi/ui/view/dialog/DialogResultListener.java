package com.bytedance.android.ehi.ui.view.dialog;

import shared.AccountLoginEventBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a dialog's outcome; implementations always receive a non-null builder.
 */
public interface DialogResultListener {
    void onResult(@NotNull AccountLoginEventBuilder accountLoginEventBuilder);
}
