/*
 * A service with two handlers for Lynx template events, one for loading and one for verifying;
 * each may return null rather than a result.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

interface SparkSecurityLynxService : SparkSecurityService {
    fun handleWillLoadLynxTemplateWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleLynxTemplateVerify(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
