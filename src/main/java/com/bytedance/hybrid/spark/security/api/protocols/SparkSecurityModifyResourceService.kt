/*
 * A service with three handlers over the same event type: modifying web offline resources,
 * modifying network responses, and deciding whether a resource should be modified; each may return
 * null.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

interface SparkSecurityModifyResourceService : SparkSecurityService {
    fun handleWillModifyWebOfflineResourceWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleWillModifyNetworkResponseWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun shouldModifyResource(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
