/*
 * Adapts the provider's onProceedClicked to a (View) -> Unit callback.
 */
package com.ss.android.business.guide.content

import android.view.View

internal class ProceedClickHandler(private val provider: BaseCustomGuideContentProvider) :
    (View) -> Unit {
    override fun invoke(view: View) {
        provider.onProceedClicked(view)
    }
}
