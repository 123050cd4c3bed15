/*
 * Forwards a click to the controller's first-page retry callback.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View

internal class RetryClickListener(private val owner: HistoryListController) : View.OnClickListener {
    override fun onClick(v: View) = owner.onFirstPageRetry()
}
