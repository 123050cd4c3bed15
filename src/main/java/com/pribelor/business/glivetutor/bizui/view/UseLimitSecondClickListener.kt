/*
 * Forwards every click to the use-limit view's onPrimaryClick callback and does nothing when that
 * callback is unset.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.view.View

internal class UseLimitSecondClickListener(
    private val useLimitView: ElsaZoTutorUseLimitView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        useLimitView.onPrimaryClick?.invoke()
    }
}
