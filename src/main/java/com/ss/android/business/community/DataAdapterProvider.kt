/*
 * Creates a new FeedAdapter, imported here as ChatAdapter, on each call.
 */
package com.ss.android.business.community

import feed.list.FeedAdapter as ChatAdapter

internal object DataAdapterProvider : () -> ChatAdapter {
    override fun invoke() = ChatAdapter()
}
