/*
 * Retry click for the connection-failed panel: marks retry as clicked, dismisses the panel, then
 * calls the listener's onRetryClick if a listener is set.
 */
package com.pribelor.business.queryallthings.loading

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ConnectionFailedBottomPanelRetryClick(private val panel: ConnectionFailedBottomPanel) : Lambda<Unit>(1), Function1<View, Unit> {
    fun onClick(it: View) {
        // Set first so the flag is already true when dismiss() runs.
        panel.isRetryClicked = true;
        panel.dismiss();
        var listener = panel.listener;
        if (listener != null) {
            listener.onRetryClick()
        };
    }

    override fun invoke(view: View) {
        this.onClick(view);
    }
}
