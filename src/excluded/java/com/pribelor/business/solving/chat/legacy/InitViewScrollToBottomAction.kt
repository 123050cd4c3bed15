/*
 * Passes the last adapter position to the recycler view's h; an empty adapter gives -1, which
 * takeIf drops.
 */
package com.pribelor.business.solving.chat.legacy

import kotlin.jvm.functions.Function0

class InitViewScrollToBottomAction(private val activity: ChatActivity) : Function0<Unit> {
    override fun invoke(): Unit {
        (activity.adapter.itemCount - 1).takeIf { it >= 0 }?.let {
            activity.recyclerView.h(it)
        }
        return Unit
    }
}
