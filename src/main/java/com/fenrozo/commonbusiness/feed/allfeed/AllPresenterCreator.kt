/*
 * Builds feed view holders: supplies a layout id or an optional custom-inflated view, then wraps
 * that view in a typed holder.
 */
package com.fenrozo.commonbusiness.feed.allfeed

import android.view.View
import android.view.ViewGroup
import feed.list.FeedItem
import feed.holder.BaseViewHolder

interface AllPresenterCreator<T:FeedItem> {
    fun layoutId():Int
    fun customInflateView(parentViewGroup: ViewGroup):View?

    fun create(view: View):BaseViewHolder<T>

}
