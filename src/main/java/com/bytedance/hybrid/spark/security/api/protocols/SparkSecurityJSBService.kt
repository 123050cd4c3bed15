/*
 * A service with a pair of handlers for a JS bridge method event, one named for before execution
 * and one for after; either may return null.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

interface SparkSecurityJSBService : SparkSecurityService {
    fun handleWillExecuteJSBridgeMethodEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleDidExecuteJSBridgeMethodEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
