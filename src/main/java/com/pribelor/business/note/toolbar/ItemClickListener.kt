package com.pribelor.business.note.toolbar

import feed.list.FeedItem

/** What a note tool bar does when one of its items, or its back arrow, is clicked. */
interface ItemClickListener {
    fun onItemClick(model: FeedItem)

    fun onBackClick()
}
