/*
 * A service that handles a named api for a given event and reports the outcome as a
 * DynamicSparkSecurityResult.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.DynamicSparkSecurityResult
import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent

interface DynamicRuleHandler : SparkSecurityService {
    override fun interceptable(): Boolean
    fun handle(api: String, securityEvent: SparkSecurityEvent): DynamicSparkSecurityResult
}
