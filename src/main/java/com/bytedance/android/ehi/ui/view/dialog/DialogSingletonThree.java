/*
 * Exposes a shared instance through INSTANCE, created once at class initialization.
 */
package com.bytedance.android.ehi.ui.view.dialog;

import org.jetbrains.annotations.NotNull;

public final class DialogSingletonThree {

    @NotNull
    public static final DialogSingletonThree INSTANCE = new DialogSingletonThree();
}
