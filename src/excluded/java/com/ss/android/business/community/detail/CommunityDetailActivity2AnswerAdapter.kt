/*
 * Creates a new ChatAdapter each time it is invoked, taking no arguments.
 */
package com.ss.android.business.community.detail

import shared.recycler.adapter.base.list.ChatAdapter

object CommunityDetailActivity2AnswerAdapter : Function0<ChatAdapter> {

    override fun invoke() = ChatAdapter()
}
