package com.fenrozo.commonbusiness.feed.allfeed

import android.view.View

/**
 * Contravariant: a listener for a supertype accepts clicks on subtype items.
 */
interface OnItemClickListener<in T> {
    /**
     * The listener
     * @param item  the clicked data item
     * @param view the view that was clicked
     */
    public fun onItemClicked(item : T, view : View)
}
