/*
 * Retry click for the loading row: marks the item as loading, shows the loading view and hides the
 * error view, then runs the item's refresh callback. A null item only swaps the views.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import kotlin.jvm.internal.Lambda

class ReadingListLoadingRetryClick(
    private val holder: ReadingListLoadingViewHolder,
    private val model: ReadingListLoadingItem?,
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        model?.loading = true
        holder.loadingView?.visibility = View.VISIBLE
        holder.errorView.visibility = View.GONE
        model?.refresh?.run()
    }
}
