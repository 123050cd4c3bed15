/*
 * Maps the boolean outcome of submitting an OCR result to the bridge answer: true sends a success
 * result, false a plain error result with no message.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

/**
 * On submit ocr result.
 */
class SubmitOcrResultCallback(private val bridgeContext: IBridgeContext) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        bridgeContext.callback(
            if (it) {
                BridgeResult.createSuccessResult()
            } else {
                BridgeResult.createErrorResult()
            }
        )
    }
}
