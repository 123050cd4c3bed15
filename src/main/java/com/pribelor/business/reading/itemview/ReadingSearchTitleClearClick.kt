/*
 * Clear-button click for a search title row, which does nothing when the item has no
 * onClearListener.
 */
package com.pribelor.business.reading.itemview

import android.view.View

internal class ReadingSearchTitleClearClick(
    private val model: ReadingSearchTitleItem
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        model.onClearListener?.run()
    }
}
