package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

/**
 * There are four script handlers: URL with script, ZalreNexSDK evaluate and init, and plain
 * evaluate. Each may return null.
 */
interface SparkSecurityJSInjectionService : SparkSecurityService {
    fun handleWillLoadURLWithScriptWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleEvaluateJSByZalreNexSDKWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleInitScriptByZalreNexSDKWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleWillEvaluateJSWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
