/*
 * Holds mutable flags and error codes for SKU local mocking, SKU query retries and launch flow
 * retries, defaulting to false or empty.
 */
package com.bytedance.pipo.iap.common.ability.model

class PsrOptimizeFlag(
    var isSkuLocalMock: Boolean = false,
    var skuLocalMockErrorCode: String = "",
    var isSkuQueryRetry: Boolean = false,
    var skuQueryRetryErrorCode: String = "",
    var isLaunchFlowRetry: Boolean = false,
    var launchFlowRetryScene: String = "",
    var launchFlowRetryErrorCode: String = ""
) {
    companion object
}
