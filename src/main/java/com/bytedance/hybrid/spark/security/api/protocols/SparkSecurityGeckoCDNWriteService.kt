/*
 * A service whose single handler takes an event about rewriting Gecko CDN content and may return
 * null instead of a result.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

interface SparkSecurityGeckoCDNWriteService : SparkSecurityService {
    fun handleWillRewriteGeckoCDNWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
