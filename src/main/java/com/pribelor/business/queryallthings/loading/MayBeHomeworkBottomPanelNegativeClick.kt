/*
 * Negative click for the may-be-homework panel: dismisses the panel, then calls the listener's
 * onNegativeClick if one is set.
 */
package com.pribelor.business.queryallthings.loading

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MayBeHomeworkBottomPanelNegativeClick(private val panel: MayBeHomeworkBottomPanel) : Lambda<Unit>(1), Function1<View, Unit> {
    fun onClick(it: View) {
        panel.dismiss();
        val listener = panel.listener;
        if (listener != null) {
            listener.onNegativeClick()
        } ;
    }

    /**
     * Lets this object serve as a (View) -> Unit click lambda.
     */
    override fun invoke(view: View) {
        this.onClick(view);
    }
}
