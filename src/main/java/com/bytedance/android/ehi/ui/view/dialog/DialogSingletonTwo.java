/*
 * Exposes a shared instance through INSTANCE, created at class initialization.
 */
package com.bytedance.android.ehi.ui.view.dialog;

import org.jetbrains.annotations.NotNull;

public final class DialogSingletonTwo {

    @NotNull
    public static final DialogSingletonTwo INSTANCE = new DialogSingletonTwo();
}
