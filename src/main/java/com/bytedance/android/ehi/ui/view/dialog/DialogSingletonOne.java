/*
 * Exposes a shared instance through INSTANCE, created at class initialization.
 */
package com.bytedance.android.ehi.ui.view.dialog;

import org.jetbrains.annotations.NotNull;

public final class DialogSingletonOne {

    @NotNull
    public static final DialogSingletonOne INSTANCE = new DialogSingletonOne();
}
