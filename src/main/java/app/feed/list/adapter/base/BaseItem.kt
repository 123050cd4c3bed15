package app.feed.list.adapter.base

import feed.list.FeedItem

/** The feed's item under the name the history list gives it. */
typealias BaseItem = FeedItem
