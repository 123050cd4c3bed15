/*
 * Supplies feed items by position, with null allowed, plus the total count.
 */
package com.fenrozo.commonbusiness.feed.allfeed

import feed.list.FeedItem

interface AllFeedAdapterDataProvider {
    fun getItem(position:Int):FeedItem?
    fun getItemCount():Int
}
