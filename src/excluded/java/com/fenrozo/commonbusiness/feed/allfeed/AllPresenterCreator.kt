package com.fenrozo.commonbusiness.feed.allfeed

import android.view.View
import android.view.ViewGroup
import lib.ui.business.feed.base.BaseItem
import lib.ui.business.feed.base.holder.BaseViewHolder

interface AllPresenterCreator<T:BaseItem> {
    fun layoutId():Int
    /**
     * Alternative to layoutId(); it may return null instead of a view.
     */
    fun customInflateView(parentViewGroup: ViewGroup):View?

    fun create(view: View):BaseViewHolder<T>

}
