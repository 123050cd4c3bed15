/*
 * A service with one handler for an event about adding a JavaScript interface; it may return null.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

interface SparkSecurityJSIService : SparkSecurityService {
    fun handleWillAddJavascriptInterface(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
