/*
 * A service with a will/did pair of handlers for web router events, each returning a result or
 * null.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

interface SparkSecurityWebRouterService : SparkSecurityService {
    fun handleWillWebRouterWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleDidWebRouterWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
