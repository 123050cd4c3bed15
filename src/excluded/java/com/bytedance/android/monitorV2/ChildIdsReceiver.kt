/*
 * Extends the link between contextId and pageId, then passes the received child-id string to an
 * ActionHandler: directly with a null value when tracing is disabled, otherwise by dispatching
 * GetChildIds so that tracing calls the handler.
 */
package com.bytedance.android.monitorV2

import com.bytedance.android.monitorV2.spark_tracing.SparkTracing
import com.bytedance.android.monitorV2.spark_tracing.SparkValueCallback

class ChildIdsReceiver<T>(val contextId: String, val pageId: String): SparkValueCallback<Any?> {
    override fun onReceiveValue(o: Any?) {
        val childIds = o as String?

        SparkTracing.updateLink(contextId, pageId, SparkTracing.LinkOp.EXTEND)

        val handler = ActionHandler(pageId, childIds, contextId)
        if (!SparkTracing.isEnabled()) {
            handler.onReceiveValue(null)
        } else {
            SparkTracing.dispatch(SparkTracing.MethodCall.GetChildIds, contextId, handler)
        }
    }
}
