/*
 * Wraps TutorChatHistorySyncHub.notifyChildChatIdSynced as a two-argument function, so it can be
 * passed where a (String, String) -> Unit callback is expected. Invoking it forwards the parent
 * and child chat ids to the hub's listeners in iteration order.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistorySyncHub
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TutorChatFragmentInitBridgeController6(
    receiver: Any,
) : FunctionReferenceImpl(
    2,
    receiver,
    TutorChatHistorySyncHub::class.java,
    "notifyChildChatIdSynced",
    "notifyChildChatIdSynced(Ljava/lang/String;Ljava/lang/String;)V",
    0,
), Function2<String, String, Unit> {

    override fun invoke(parentChatId: String, childChatId: String) {
        // Tell every registered sync listener about the synced child chat id
        for (listener in TutorChatHistorySyncHub.listeners) {
            listener.onChildChatIdSynced(parentChatId, childChatId)
        }
    }
}
