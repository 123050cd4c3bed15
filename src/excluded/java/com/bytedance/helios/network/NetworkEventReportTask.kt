/*
 * Builds a network event from one captured request, decides which sampling strategies apply to it,
 * and reports a guard event through NetworkPipeline2. There are two paths. An API event whose id
 * is in the pipeline's event cache is checked against strategies "2012" and "2015". Any other
 * event is checked against "2011". Each chosen rate is recorded in baseEvent.samples. If no
 * strategy was sampled, nothing is reported. Otherwise the rates are serialized as JSON and
 * attached as "strategy_samples" before reporting.
 */
package com.bytedance.helios.network

import com.bytedance.helios.network.pipeline.DomainPolicy
import com.bytedance.helios.network.pipeline.NetworkPipeline2
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.pumbaa.common.business.gson.GsonUtils
import app.network.event.NetworkApiEvent
import app.network.event.NetworkCppEvent
import guard.GuardEvent
import java.net.URL
import org.json.JSONObject
import sampling.ConfigUtils
import security.DesensitizationHandler

/**
 * The constructor only captures request values. run reads shared state (NetworkPipeline2.handlers,
 * cacheEvents, NetworkComponent.settings and the current config) when it executes, so the outcome
 * depends on the configuration at run time, not at construction.
 */
internal class NetworkEventReportTask(
    private val domainBeforeTnc: String,
    private val domainAfterTnc: String?,
    private val url: String?,
    private val urlObj: URL?,
    private val eventSource: String?,
    private val originUrl: String?,
    private val originDomain: String?,
    private val hybridChannel: String?,
) : Runnable {

    override fun run() {
        val handlers = NetworkPipeline2.handlers
        // The path is null when urlObj is null. The non-API branch then reports it as "pns-null".
        val path = urlObj?.path
        val networkEvent = NetworkCppEvent(
            domainBeforeTnc,
            domainAfterTnc,
            url,
            path,
            eventSource,
            NetworkComponent.settings?.networkIdSet?.contains(""),
            NetworkComponent.commonProxy?.sceneNameGetter?.invoke(),
            originUrl,
            originDomain,
            hybridChannel
        )
        // Rates are looked up by strategy id throughout run. A missing id falls back to 0.0 before
        // being passed to isValidSample.
        val networkConfig = HeliosEnvImpl.get().currentConfig.networkConfig
        val samples = JSONObject()
        val e: GuardEvent
        // The API path is taken only when both conditions hold. Any other event goes to strategy
        // "2011" in the else branch.
        if ((networkEvent as Any) is NetworkApiEvent
            && NetworkPipeline2.cacheEvents.contains(networkEvent.baseEvent.eventInfo.eventId)
        ) {
            val apiEvent = networkEvent as Any as NetworkApiEvent
            // Strategy "2012" is considered only when the TNC domain is null, empty or the
            // "pns-null" placeholder.
            if (apiEvent.tncDomain.isNullOrEmpty() || apiEvent.tncDomain == "pns-null") {
                if (ConfigUtils.isValidSample(networkConfig.strategySamples["2012"]?.value ?: 0.0)) {
                    DesensitizationHandler.desensitizeNoEncrypt((apiEvent.domain + apiEvent.path).toByteArray())
                    // records the sample when a handler is registered for this strategy
                    if (handlers["2012"] != null) {
                        networkEvent.baseEvent.samples.put("2012", networkConfig.strategySamples["2012"]?.value ?: 0.0)
                    }
                }
            }

            // All three conditions must hold: the "2015" sample passes, the current network id is
            // in the settings set (comparing with == true makes null settings fail), and the
            // domain policy is either disabled or matches the domain, with a null domain matched
            // as "".
            if (ConfigUtils.isValidSample(networkConfig.strategySamples["2015"]?.value ?: 0.0)
                && NetworkComponent.settings?.networkIdSet?.contains(HeliosEnvImpl.get().getNetworkId()) == true
                && (!DomainPolicy.enabled.get()
                    || DomainPolicy.matchesDomain(apiEvent.domain ?: "", DomainPolicy.domainPatterns, DomainPolicy.domains))
            ) {
                val agControlList = NetworkComponent.settings?.networkConfig?.agControlConfig?.agControlList
                // report only domains that no control rule matches
                if (agControlList != null && agControlList.rules.none { it.matches(apiEvent.domain ?: "") }) {
                    DesensitizationHandler.desensitizeNoEncrypt((apiEvent.domain + apiEvent.path).toByteArray())
                    // records the sample when a handler is registered for this strategy
                    if (handlers["2015"] != null) {
                        networkEvent.baseEvent.samples.put("2015", networkConfig.strategySamples["2015"]?.value ?: 0.0)
                    }
                }
            }
            // If no strategy produced a sample, the task returns without building or reporting an
            // event.
            if (networkEvent.baseEvent.samples.size <= 0) {
                return
            }
            // Each entry becomes a nested object with the rate as a string. For example, "2011" at
            // 0.5 gives {"2011":{"samples":"0.5"}}.
            for (i in networkEvent.baseEvent.samples) {
                samples.put(i.key, JSONObject().put("samples", i.value.toString()))
            }
            e = NetworkPipeline2.buildEvent(apiEvent)
        } else {
            val sampleRate = networkConfig.strategySamples["2011"]?.value ?: 0.0
            if (ConfigUtils.isValidSample(sampleRate)) {
                networkEvent.baseEvent.samples.put("2011", sampleRate)
            }
            if (networkEvent.baseEvent.samples.size <= 0) {
                return
            }
            for (i in networkEvent.baseEvent.samples) {
                samples.put(i.key, JSONObject().put("samples", i.value.toString()))
            }
            // Every nullable field falls back to "pns-null", so each attribute is always present
            // in the "pns_network" event.
            e = GuardEvent("pns_network").apply {
                put("domain", networkEvent.domain ?: "pns-null")
                put("domain_after_tnc", networkEvent.domainAfterTnc ?: "pns-null")
                put("dfid", networkEvent.dfid ?: "pns-null")
                key(networkEvent.path ?: "pns-null", "path")
                put("event_source", networkEvent.eventSource ?: "pns-null")
                put("event_type", networkEvent.eventType ?: "pns-null")
                put("function_sig_name", "10820")
                key(networkEvent.hybridOriginUrl ?: "pns-null", "hybrid_origin_url")
                key(networkEvent.hybridOriginDomain ?: "pns-null", "hybrid_origin_domain")
                key(networkEvent.hybridChannel ?: "pns-null", "hybrid_channel")

                // The nullable Boolean is mapped three ways: true to "1", false to "0", and null
                // to "pns-null".
                val inSandboxRegion = when (networkEvent.isInSandboxRegion) {
                    true -> "1"
                    false -> "0"
                    else -> "pns-null"
                }
                put("is_in_sandbox_region", inSandboxRegion)
                put("sandbox_state", networkEvent.sandboxState ?: "pns-null")
                put("sandbox_region", networkEvent.sandboxRegion ?: "pns-null")
                put("sandbox_region_source", networkEvent.sandboxRegionSource ?: "pns-null")
                put("sandbox_region_criteria", networkEvent.sandboxRegionCriteria ?: "pns-null")

                // The strategy ids are the keys of the same samples map that was serialized into
                // strategy_samples.
                put("strategy_ids", GsonUtils.toJson(networkEvent.baseEvent.samples.keys))
                put("report_tags", listOf("strategy"))
            }
        }
        // This runs after either branch, so both kinds of event carry the same strategy_samples
        // payload.
        e.key(samples.toString(), "strategy_samples")
        NetworkPipeline2.report(e)
    }
}
