package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.TutorChatBinding
import com.bytedance.sdk.bridge.model.IBridgeContext

internal class SparkSourceMatcher(
    private val loadGeneration: Long,
    private val fragment: TutorChatFragment,
    private val fragmentBinding: TutorChatBinding,
) : (IBridgeContext) -> Boolean {
    /**
     * True only while this load generation and binding are still current and the page's current
     * content view is the caller's (TutorChatFragment.isBridgeContextValid).
     */
    override fun invoke(source: IBridgeContext): Boolean {
        return loadGeneration == fragment.sparkSessionId &&
            fragment.binding === fragmentBinding &&
            fragment.isBridgeContextValid(source, fragment.webKitView)
    }
}
