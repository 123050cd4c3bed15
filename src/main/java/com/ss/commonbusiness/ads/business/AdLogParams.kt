/*
 * Holds tracking parameters for ad events as a LogParams map and sends the named ad events.
 * Setters write keys, and several of them return this so calls can be chained. Each log method
 * removes keys that do not apply to its event, adds computed fields such as is_introduction or
 * ad_type, then copies the map into a fresh TrackEvent's params. Removals change this object
 * itself, so later events from the same instance no longer carry the removed keys.
 */
package com.ss.commonbusiness.ads.business

import com.bytedance.common.utility.StringUtils
import com.ss.commonbusiness.context.track.IntroductionHelper
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler
import java.util.UUID

class AdLogParams : LogParams() {

  internal fun isPass(isPass: Int) {
    put("is_pass", isPass.toString())
  }

  /**
   * Drops ads_left, ads_num and is_pass before sending ad_watch; they stay gone for any later
   * event from this instance.
   */
  internal fun logAdWatch(activity: TrackEventHandler?, duration: Long) {
    remove("ads_left")
    remove("ads_num")
    remove("is_pass")
    duration(duration)
    // is_introduction is computed from the current question_id, which init seeds with "".
    addIsIntroduction()
    val eventBuilder = TrackEvent.create("ad_watch")
    eventBuilder.params.putAllIfNotExit(this)
    EventLogger.trackEvent(activity, eventBuilder)
  }

  fun logAdWatchImpression(activity: TrackEventHandler?, type: Int) {
    remove("ads_left")
    remove("ads_num")
    adType(type)
    addIsIntroduction()

    val eventBuilder = TrackEvent.create("ad_watch_impression")
    eventBuilder.params.putAllIfNotExit(this)
    EventLogger.trackEvent(activity, eventBuilder)
  }

  internal fun logAdWatchVerify(activity: TrackEventHandler?, ) {
    addIsIntroduction()
    val eventBuilder = TrackEvent.create("ad_watch_verified")
    eventBuilder.params.putAllIfNotExit(this)
    EventLogger.trackEvent(activity, eventBuilder)
  }

  /**
   * Goes through reportEvent with no handler and, unlike the other watch events, adds no
   * is_introduction.
   */
  internal fun logOpenADClose(duration: Long) {

    duration(duration)
    val eventBuilder = TrackEvent.create("open_ad_close")
    eventBuilder.params.putAllIfNotExit(this)
    EventLogger.reportEvent(eventBuilder)
  }

  internal fun logOpenAdWatchImpression() {
    remove("ads_left")
    remove("ads_num")
    // question_id and solution_id are removed here, so a later addIsIntroduction on this instance
    // reads a missing key.
    remove("question_id")
    remove("solution_id")

    val eventBuilder = TrackEvent.create("open_ad_impression")
    eventBuilder.params.putAllIfNotExit(this)
    EventLogger.reportEvent(eventBuilder)
  }

  internal fun logWatchClick(bizType: Int) {
    adType(bizType)
    addIsIntroduction()
    val eventBuilder = TrackEvent.create("ad_watch_click")
    eventBuilder.params.putAllIfNotExit(this)
    // Sent with a null handler, so no activity context is attached.
    EventLogger.trackEvent(null, eventBuilder)
  }

  fun traceId(): AdLogParams {
    put("ad_trace_id", generateTraceId())
    return this
  }

  private fun generateMd5(data: String): String {
    return StringUtils.md5Hex(data)
  }

  private fun generateTraceId(): String {
    // The random UUID keeps two ids made in the same millisecond distinct; a null md5 result
    // becomes "".
    return generateMd5(System.currentTimeMillis().toString() + UUID.randomUUID().toString())
      ?: ""
  }

  fun questionId(questionId: String?): AdLogParams {
    // A null argument leaves the earlier value, by default "", in place.
    if (questionId != null) {
      put("question_id", questionId)
    }
    return this
  }

  fun solutionId(solutionId: String) {
    put("solution_id", solutionId)
  }

  fun adsNum(num: Int): AdLogParams {
    put("ads_num", num.toString())
    return this
  }

  fun adsLeft(left: Int): AdLogParams {
    put("ads_left", left.toString())
    return this
  }

  fun answerId(answerId: String) {
    put("answer_id", answerId)
  }

  fun duration(duration: Long) {
    put("duration", duration)
  }

  internal fun adProvider(provider: String) {
    put("platform_type", provider)
  }

  private fun addIsIntroduction() {
    put("is_introduction", IntroductionHelper.isIntroduction(get("question_id")))
  }

  // maps the ad business type to the name used in the logs
  private fun adType(bizType: Int) {
    // Example: bizType 10 gives "steps"; any unlisted value, such as 11, gives "" but the key is
    // still written.
    val adType = when(bizType) {
      1 -> "ticket"
      10 -> "steps"
      8 -> "crowd_ask_point"
      15 -> "search"
      3 -> "accelerate"
      14 -> "pointV2"
      4 -> "solve"
      else -> ""
    }
    put("ad_type", adType)
  }

  companion object {}

  /**
   * Seeds -1 and "" so these keys exist even if callers never set them; each log method removes
   * the ones it does not want.
   */
  init {
    adsNum(-1)
    adsLeft(-1)
    questionId("")
    solutionId("")
  }
}
