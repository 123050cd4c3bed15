/*
 * Wraps a SandboxNetworkEvent as a session and holds shared reporting configuration. This covers
 * sample rates read from the sandbox settings when the companion initialises, the key sets that
 * EventReportTask copies into category and extra, and a sampling check.
 */
package com.bytedance.helios.network.session

import com.bytedance.helios.network.SandboxNetworkEvent
import com.bytedance.pumbaa.settings.impl.PumbaaSandboxSettings

import kotlin.random.Random

class NetworkEventSession(
    val event: SandboxNetworkEvent
) : AccountConfigSnapshot<SandboxNetworkEvent, Unit>(event) {
    companion object {
        val sampleRate = PumbaaSandboxSettings.sandboxSettings.value.sampleRate
        val extraSampleRate = PumbaaSandboxSettings.sandboxSettings.value.extraSampleRate

        val categoryKeys = setOf(
            "function_sig_name",
            "event_source",
            "event_type",
            "dfid",
            "transition_dfid",
            "report_reason",
            "report_sample",
            "scheme",
            "domain_after_tnc",
            "dfid",
            "is_in_sandbox_region",
            "sandbox_result",
            "sandbox_method",
            "sandbox_channel",
            "sandbox_state",
            "content_type",
            "hybrid_router_dataflow_id",
            "dynamic_cdn_domain",
        )

        val extraKeys = setOf(
            "header_keys",
            "query_keys",
            "path",
            "origin_url",
        )

        /**
         * A rate of 1.0 or more always passes and 0.0 or less never passes. Otherwise a uniform
         * draw in [0, 1) passes when it is at most the rate, so a rate of 0.25 passes about a
         * quarter of calls.
         */
        fun shouldSample(sampleRate: Double): Boolean {
            return sampleRate >= 1.0 || when {
                sampleRate <= 0.0 -> false
                Random.nextDouble(0.0, 1.0) <= sampleRate -> true
                else -> false
            }
        }
    }
}
