/*
 * A service with four network handlers in two will/did pairs, one pair for network intents and one
 * for sending requests; each may return null.
 */
package com.bytedance.hybrid.spark.security.api.protocols

import androidx.annotation.Keep
import com.bytedance.hybrid.spark.security.api.SparkSecurityEvent
import com.bytedance.hybrid.spark.security.api.SparkSecurityResult

/**
 * Keep stops code shrinking from removing or renaming this interface and its methods.
 */
@Keep
interface SparkSecurityNetworkService : SparkSecurityService {
    fun handleWillStartNetworkIntentWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleDidStartNetworkIntentWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleWillSendNetworkRequestWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
    fun handleDidSendNetworkRequestWithEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult?
}
