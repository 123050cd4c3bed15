package com.ss.android.business.community

import shared.list.recycler.adapter.ChatAdapter

internal object DataAdapterProvider : () -> ChatAdapter {
    /**
     * Every invocation builds a fresh adapter, so no instance is shared.
     */
    override fun invoke() = ChatAdapter()
}
