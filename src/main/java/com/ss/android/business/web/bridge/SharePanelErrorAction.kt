package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import kotlin.jvm.internal.Ref

/**
 * Answers the showSharePanel call with an error result, only once.
 */
class SharePanelErrorAction(
    private val isShow: Ref.BooleanRef,
    private val dataMap: Map<*, *>,
    private val bridgeContext: IBridgeContext,
    private val shareCode: String
) : Function0<Unit> {

    /**
     * On share panel failed to show.
     */
    override fun invoke() {
        if (!isShow.element) {
            bridgeContext.callback(BridgeResult.createErrorResult("fail to show"))
        }
        isShow.element = true
    }
}
