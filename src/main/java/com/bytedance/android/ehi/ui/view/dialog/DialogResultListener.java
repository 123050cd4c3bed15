package com.bytedance.android.ehi.ui.view.dialog;

import androidx.core.graphics.Insets;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the window's system bar insets once they arrive; implementations always receive
 * non-null insets.
 */
public interface DialogResultListener {
    void onResult(@NotNull Insets insets);
}
