package com.widget.list.adapter.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import feed.list.FeedItem

/** A feed presenter in the createView form (spark history cards, question image tabs); the feed adapter inflates [getLayoutId] (their [createView] gives none). */
abstract class PresenterCreator<T : FeedItem> : feed.list.PresenterCreator<T> {
    open fun createView(parent: ViewGroup): View? = null

    override fun prepare(parentViewGroup: RecyclerView) {
    }
}
