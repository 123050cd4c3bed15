/*
 * Row click for a suggested search name that passes the item's text to searchAction.
 */
package com.pribelor.business.reading.itemview

import android.view.View

internal class ReadingSearchNameClick(
    private val model: ReadingSearchNameItem
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        model.searchAction.accept(model.text)
    }
}
