package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.TutorChatBinding
import com.bytedance.sdk.bridge.model.IBridgeContext

internal class SparkSourceMatcher(
    private val loadGeneration: Long,
    private val fragment: TutorChatFragment,
    private val fragmentBinding: TutorChatBinding,
) : (IBridgeContext) -> Boolean {
    /**
     * True only while this load generation and binding are still current and the non-null caller
     * web view is the current webKitView's errorView.
     */
    override fun invoke(source: IBridgeContext): Boolean {
        return loadGeneration == fragment.sparkSessionId &&
            fragment.binding === fragmentBinding &&
            source.webView != null &&
            source.webView === fragment.webKitView?.errorView
    }
}
