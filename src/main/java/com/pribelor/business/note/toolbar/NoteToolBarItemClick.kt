/*
 * Click handler that passes the given toolbar item to the data's callback, and does nothing when
 * the callback is null.
 */
package com.pribelor.business.note.toolbar

import android.view.View

internal class NoteToolBarItemClick(
    private val data: NoteToolBarView.FirstToolBarItemData,
    private val item: NoteToolBarViewItem
) : (View) -> Unit {

    override fun invoke(it: View) {
        data.callback?.onItemClick(item)
    }
}
