/*
 * Builds a "custom" monitoring event from the caller's CustomInfo and turns it into a report JSON.
 * Factory.create stores the info, chooses the transfer target and runs the shared init, so hint is
 * set before toJson, which dereferences it with !!. toJson resolves the bid first and writes it
 * back into the info. It then fetches that bid's sampling config and assembles container, bid,
 * client, base and URL sections. toInfoJson gives a smaller, null-tolerant view keyed by event
 * name.
 */
package com.bytedance.android.monitorV2.event

import android.net.Uri
import android.text.TextUtils
import com.bytedance.android.monitorV2.HybridMultiMonitor
import com.bytedance.android.monitorV2.dataprocessor.putField
import com.bytedance.android.monitorV2.dataprocessor.putFields
import com.bytedance.android.monitorV2.util.JsonUtils
import info.CustomInfo
import org.json.JSONObject

class CustomEvent : HybridEvent("custom") {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    // Caller-supplied data of this custom event
    @JvmField
    var hint: CustomInfo? = null

    object Factory {

        @JvmStatic
        fun create(hint: CustomInfo): CustomEvent {
            return CustomEvent().also {
                it.hint = hint
                // A target set on the info wins; when it is null the event goes to Slardar.
                it.transferTarget = hint.transferTarget ?: HybridEvent.TransferTarget.Slardar
                it.commonCustomInit()
            }
        }
    }

    override fun toJson(): JSONObject {
        val bid = getBid()
        // The resolved bid is stored back so the info and the bid_info section report the same
        // value.
        hint!!.bid = bid

        val bidConfig = HybridMultiMonitor.getInstance().getHybridSettingManager().getBidConfig(bid)
        val bidInfo = JSONObject().apply {
            putField("bid", bid)
            putField("setting_bid", bidConfig.bid)
            putField("hit_sample", bidConfig.hitSample)
            putField("setting_id", bidConfig.settingId)
            putField("can_sample", hint!!.canSample)
        }

        return JSONObject().apply {
            putField("container_id", containerId)
            putField("bid_info", bidInfo)

            hint!!.category?.let { JsonUtils.putJson(this, "client_category", it) }
            hint!!.metric?.let { JsonUtils.putJson(this, "client_metric", it) }
            hint!!.extra?.let {
                // These two keys are put into the caller's extra object itself before it is
                // attached as client_extra.
                JsonUtils.putString("event_name", hint!!.eventName, it)
                JsonUtils.putString("sdk_version", "1.0-example-monorepo", it)
                JsonUtils.putJson(this, "client_extra", it)
            }
            hint!!.timing?.let { JsonUtils.putJson(this, "client_timing", it) }

            JsonUtils.putJson(this, "nativeBase", nativeBase.toJsonObject())
            containerBase?.let { JsonUtils.putJson(this, "containerBase", it.toJsonObject()) }
            jsBase?.let { JsonUtils.putJson(this, "jsBase", it) }

            JsonUtils.putString("url", hint!!.url, this)
            hint!!.url?.let {
                // Host and path are parsed separately, and a parse failure or a missing part
                // yields an empty string, so both keys are always written when a URL exists.
                val host = try {
                    Uri.parse(it)?.host ?: ""
                } catch (e: Throwable) {
                    ""
                }
                JsonUtils.putString("host", host, this)
                val path = try {
                    Uri.parse(it)?.path ?: ""
                } catch (e: Throwable) {
                    ""
                }
                JsonUtils.putString("path", path, this)
            }

            JsonUtils.putString("ev_type", "custom", this)

            JsonUtils.putAll(this, hint!!.common)
            // virtual_aid is left out entirely when null or empty.
            if (!TextUtils.isEmpty(hint!!.virtualAid)) {
                JsonUtils.putString("virtual_aid", hint!!.virtualAid, this)
            }
        }
    }

    override fun getBid(): String {
        // Without an info there is no fallback to the superclass bid; the result is an empty
        // string.
        if (hint == null) {
            return ""
        }
        val userBid = hint?.bid
        // A blank value or "__hybrid_default" fails validation, so for example bid
        // "__hybrid_default" resolves to super.getBid().
        return if (userBid != null && BidValidator.isValidBid(userBid)) {
            userBid
        } else {
            super.getBid()
        }
    }

    fun toInfoJson(): JSONObject {
        return JSONObject().apply {
            putField("eventName", hint?.eventName)
            putField("tracing", null)
            putField("info", JSONObject().apply {
                putFields(hint?.common, hint?.category, hint?.timing, hint?.metric)
            })
        }
    }
}
