package com.fenrozo.commonbusiness.feed.allfeed

import lib.ui.business.feed.base.BaseItem

interface AllFeedAdapterDataProvider {
    /**
     * Nullable result, so callers must handle a position that yields no item.
     */
    fun getItem(position:Int):BaseItem?
    fun getItemCount():Int
}
