/*
 * Collects the parameters of one ad lifecycle in a single LogParams map and reports them as
 * tracking events at each stage: load, success or error, click, show, reward, skip and close.
 * Setters put keys such as placement, platform and type, and each log method copies the whole map
 * into a new TrackEvent with putAllIfNotExit. Some methods then remove keys so that later events
 * from the same instance don't carry them. Timing fields link the calls: logAdLoadSuccess stamps
 * time, which logAdBusinessClick reports as elapsed time, and logAdBusinessClick stamps clickTime,
 * which logAdShow turns into clickToShowDuration for showResult.
 */
package com.ss.commonbusiness.ads.model

import app.core.business.ads.report.AdSlotReporter
import app.log.helper.ViewUtils

import com.bytedance.common.utility.StringUtils
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEvent

import java.util.UUID

import org.json.JSONObject

class AdSdkLogParams : LogParams() {

    /**
     * A value of 0 means no business click has happened yet, and logAdShow then reports a duration
     * of 0.
     */
    private var clickTime = 0L
    /**
     * A value of -1 means no successful load has been seen, and logAdBusinessClick then reports
     * time as -1.
     */
    private var time: Long = -1
    private var clickToShowDuration: Long = 0
    private var slotId = ""

    fun setSlotId(slot: IAdSlot) {
        this.slotId = slot.getSlotId()
    }

    fun getSlotId() = slotId

    /**
     * Hashes the current millis plus a random UUID, so each instance gets its own id. The property
     * is declared above init, so it is assigned before init reads it.
     */
    private val traceId: String =
        generateMd5(System.currentTimeMillis().toString() + UUID.randomUUID().toString())

    init {
        adTraceId(traceId)
    }

    private fun adTraceId(traceId: String) { put("trace_id", traceId) }
    private fun adTime(time: Long) { put("time", time) }
    private fun adState(state: Int) { put("state", state) }
    private fun adCode(code: Int) { put("code", code) }
    private fun adMsg(msg: String?) { put("msg", msg) }
    private fun adDuration(duration: Long) { put("duration", duration) }
    private fun adResult(result: String) { put("result", result) }

    internal fun adPlacement(placement: String) { put("placement", placement) }

    /**
     * Only codes 1 and 2 map to names. Any other code leaves the platform key untouched.
     */
    internal fun adPlatform(platform: Int) {
        if (platform == 1) put("platform", "pangle")
        if (platform == 2) put("platform", "admob")
    }

    internal fun adStyle(type: Int) {
        // Any type other than 1 leaves the type key untouched.
        if (type == 1) put("type", "reward")
    }

    fun logOpenAdLoad(result: String, duration: Long) {
        // Drops any log_id from the shared map before it is copied into this event.
        remove("log_id")
        adResult(result)
        adDuration(duration)
        val builder = TrackEvent.create("dev_open_ad_load")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
    }

    internal fun logAdBusinessClick(state: Int) {
        clickTime = System.currentTimeMillis()
        adState(state)
        // For example, a load success at 1000 and a click at 4000 report time 3000. With no
        // success yet, time is -1.
        adTime(if (time != -1L) CurrentTimeProvider.currentTimeMillis() - time else -1L)
        val builder = TrackEvent.create("dev_ad_business_click")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
        // State and time apply only to this click event, so they are removed after reporting.
        remove("state")
        remove("time")
    }

    internal fun logAdLoad() {
        val builder = TrackEvent.create("dev_ad_load")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
    }

    internal fun logAdClose() { AdSlotReporter.report(slotId) }
    internal fun logAdFinish() { AdSlotReporter.report(slotId) }

    internal fun logAdClick() {
        val builder = TrackEvent.create("dev_ad_click")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
    }

    internal fun logAdLoadError(code: Int, msg: String? = null, loadDuration: Long? = null) {
        adCode(code)
        adMsg(msg)
        val builder = TrackEvent.create("dev_ad_error")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
        // Besides dev_ad_error, a dev_ad_load_result event is logged with result false, the load
        // duration and the keys passed to addKeys.
        ViewUtils.logEvent(this, "dev_ad_load_result") {
            add("result", "false")
            addLong("duration", loadDuration)
            addKeys("placement", "type", "platform", "trace_id", "code", "msg")
        }
        // The error code and message are removed after both events are sent, so later events don't
        // carry stale values.
        remove("code")
        remove("msg")
        AdSlotReporter.report(slotId)
    }

    internal fun logAdLoadSuccess(loadDuration: Long? = null) {
        // Stamped here so that a later logAdBusinessClick can measure the time from load to click.
        time = CurrentTimeProvider.currentTimeMillis()
        val builder = TrackEvent.create("dev_ad_success")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
        ViewUtils.logEvent(this, "dev_ad_load_result") {
            add("result", "true")
            addLong("duration", loadDuration)
            addKeys("placement", "type", "platform", "trace_id", "code", "msg")
        }
    }

    internal fun logAdReward() {
        val builder = TrackEvent.create("dev_ad_reward")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
    }

    internal fun logAdSkip() {
        val builder = TrackEvent.create("dev_ad_skip")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
        AdSlotReporter.report(slotId)
    }

    internal fun logAdShow() {
        // For example, a click at 2000 and a show at 2500 give 500. Without a prior click, the
        // value is 0.
        clickToShowDuration = if (clickTime != 0L) System.currentTimeMillis() - clickTime else 0
        val builder = TrackEvent.create("dev_ad_show")
        builder.params.putAllIfNotExit(this)
        EventLogger.reportEvent(builder)
    }

    internal fun logRewardResult(getReward: Boolean, uploadSuccess: Boolean, inPassMode: Boolean) {
        val scene = when {
            // A successful upload takes priority. Only after a failed upload does inPassMode
            // choose between the pass and no-pass scenes.
            uploadSuccess -> "upload_success"
            inPassMode -> "upload_fail_pass"
            else -> "upload_fail_no_pass"
        }
        ViewUtils.logEvent(this, "dev_ad_reward_result") {
            add("get_reward", getReward.toString())
            add("scene", scene)
        }
    }

    /**
     * The code defaults to 0, not null, when it is omitted.
     */
    internal fun logShowFailRewardResult(getReward: Boolean, inPassMode: Boolean, code: Int? = 0, msg: String?) {
        val scene = when {
            inPassMode -> "watch_fail_pass"
            else -> "watch_fail_no_pass"
        }
        ViewUtils.logEvent(this, "dev_ad_reward_result") {
            add("code", code)
            add("msg", msg)
            add("get_reward", getReward.toString())
            add("scene", scene)
        }
    }

    fun logAdmobInit(result: String, duration: Long) {
        remove("log_id")
        ViewUtils.logEvent(this, "dev_admob_sdk_init") {
            add("result", result)
            addLong("duration", duration)
        }
    }

    fun showResult(result: ShowResult, code: Int? = null, msg: String? = null) {
        // The when covers all four ShowResult values, so adding a value requires a new branch
        // here.
        val resultEventName = when (result) {
            ShowResult.REWARD -> "show_reward"
            ShowResult.ERROR -> "show_error"
            ShowResult.NOT_INIT -> "show_error_not_init"
            ShowResult.SKIP -> "show_skip"
        }

        ViewUtils.logEvent(this, "dev_ad_show_result") {
            addLong("duration", clickToShowDuration)
            add("result", resultEventName)
            add("code", code)
            // Creates jsonObject if it is missing, so that msg can be put into it directly.
            jsonObject = jsonObject ?: JSONObject()
            jsonObject?.put("msg", msg)
        }
    }

    fun logAdConfigResult(result: String, logId: String?, code: Int?, msg: String?, networkStatus: String? = null, hasNetWorkPermission: Boolean) {
        // These values go only into this event's builder and are not stored in the shared map.
        ViewUtils.logEvent(this, "dev_ad_config_load") {
            add("log_id", logId)
            add("result", result)
            add("code", code)
            add("msg", msg)
            add("net_status", networkStatus)
            add("has_net_permission", hasNetWorkPermission)
        }
    }

    private fun generateMd5(data: String): String = StringUtils.md5Hex(data)

    companion object

}
