/*
 * A service with one handler for a WebView navigation-start event; it may return null.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

interface SparkSecurityWebNavigationService : SparkSecurityService {
    fun handleWebViewWillStartNavigation(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
