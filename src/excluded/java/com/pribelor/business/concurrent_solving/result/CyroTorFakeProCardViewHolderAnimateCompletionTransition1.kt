/*
 * A deferred action that rebinds the captured view holder with the captured feed item when
 * invoked; both references live as long as this object.
 */
package com.pribelor.business.concurrent_solving.result

class CyroTorFakeProCardViewHolderAnimateCompletionTransition1(private val viewHolder: CyroTorFakeProCardViewHolder, private val model: CyroTorFakeProCardFeedItem) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        viewHolder.bindCard(model)
    }
}
