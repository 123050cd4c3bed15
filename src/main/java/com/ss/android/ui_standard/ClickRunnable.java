/*
 * Wraps a listener and a view so a click can be deferred and later passed together to
 * clickAndHaptic when run.
 */
package com.ss.android.ui_standard;

import android.view.View;

public final class ClickRunnable implements Runnable {
    public final View.OnClickListener listener;
    public final View view;

    public ClickRunnable(View.OnClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void run() {
        UIKotlinExtKt.clickAndHaptic(this.listener, this.view);
    }
}
