/*
 * Passes a click to the model's onItemClick with the model itself, and the clicked view is
 * ignored.
 */
package com.pribelor.business.solving.machine.bookmark.collect

import android.view.View

internal class ItemClickHandler(
    private val model: BookMarkViewItem
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        model.onItemClick.invoke(model)
    }
}
