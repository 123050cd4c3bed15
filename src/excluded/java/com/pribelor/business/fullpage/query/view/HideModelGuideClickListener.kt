/*
 * Click listener that asks its host view to hide the model guide with animation.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View

internal class HideModelGuideClickListener(
    private val host: QueryResultView
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        host.hideModelGuideWithAnimation()
    }
}
