package com.widget.list.adapter.item

import feed.list.FeedItem

/** The feed item under the name the spark history cards use. */
typealias BaseViewItem = FeedItem
