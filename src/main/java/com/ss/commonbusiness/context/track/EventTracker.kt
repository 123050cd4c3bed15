package com.ss.commonbusiness.context.track

import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackEventHandler
import com.welsato.common.track.TrackUtils
import track.EventSink

/** The name the web, Lynx, consent and sign-in callers give EventTracker. */
typealias TrackEvents = EventTracker

/**
 * The track functions of TrackEvents.kt with the event name as first argument.
 */
object EventTracker {
  @JvmStatic
  @JvmOverloads
  fun logEventWithParams(name: String, params: LogParams, immediate: Boolean = true) {
    name.logEventWithParams(params, immediate)
  }

  @JvmStatic
  @JvmOverloads
  fun logEvent(name: String, params: LogParams, immediate: Boolean = true) {
    name.logEventWithParams(params, immediate)
  }

  @JvmStatic
  fun logEvent(name: String, handler: TrackEventHandler?, pairs: Array<Pair<String, Any?>>, immediate: Boolean) {
    name.logEvent(handler, pairs, immediate)
  }

  @JvmName("logEventPairs")
  fun logEvent(name: String, handler: TrackEventHandler?, vararg pairs: Pair<String, Any?>, immediately: Boolean = true) {
    name.logEvent(handler, arrayOf(*pairs), immediately)
  }

  @JvmStatic
  fun log(name: String, params: LogParams) = logEventWithParams(name, params)

  /** [name] with [params] and the page [trackContext] describes. */
  fun trackEvent(name: String, trackContext: TrackContext?, params: LogParams) =
    logEventWithParams(name, params.addPageInfo(trackContext))

  fun trackEventPairs(name: String, trackContext: TrackContext?, pairs: Array<Pair<String, Any?>>, immediate: Boolean) =
    logEventWithParams(name, LogParams().apply { pairs.forEach { put(it.first, it.second) } }.addPageInfo(trackContext), immediate)

  /** An item's show event on the page [page] describes. */
  fun logShowEvent(page: TrackContext?, params: Map<String, Any?>) = TrackUtils.trackImpression(page, params)

  /** An item's click event on the page [page] describes. */
  fun logClickEvent(page: TrackContext?, params: Map<String, Any?>) = CommonEventTracker.logClickButton(
    fromPage = page?.fromPageInfo?.pageName, page = page?.currentPageInfo?.pageName, extra = params)

  /** A "click_button" event for the tapped element, through the handler chain. */
  fun trackClick(handler: TrackEventHandler?, elementName: String) =
    logEvent("click_button", handler, "button_type" to elementName)

  /**
   * The params go through the handler chain and are not routed.
   */
  @JvmStatic
  fun logEvent(name: String, handler: TrackEventHandler?, params: LogParams) {
    name.logEventToSession(handler, params)
  }

  @JvmStatic
  @JvmOverloads
  fun track(name: String, params: LogParams, immediate: Boolean = true) {
    name.logEventWithParams(params, immediate)
  }

  @JvmStatic
  @JvmOverloads
  fun onEvent(name: String, params: LogParams, immediate: Boolean = true) {
    name.logEventWithParams(params, immediate)
  }

  @JvmStatic
  @JvmOverloads
  fun report(name: String, params: LogParams, immediate: Boolean = true) {
    name.logEventWithParams(params, immediate)
  }

  @JvmStatic
  @JvmOverloads
  fun reportEvent(name: String, params: LogParams, immediate: Boolean = true) {
    name.logEventWithParams(params, immediate)
  }

  @JvmStatic
  fun onEvent(name: String, handler: TrackEventHandler?, params: LogParams) {
    name.logEventToSession(handler, params)
  }

  @JvmStatic
  fun trackEvent(name: String, handler: TrackEventHandler?, params: LogParams) {
    name.logEventToSession(handler, params)
  }

  fun logDevFeatureStability(type: String, immediate: Boolean = false, block: LogParams.() -> Unit) {
    com.ss.commonbusiness.context.track.logDevFeatureStability(type, immediate, block)
  }

  @JvmStatic
  fun logEventToSession(name: String, handler: TrackEventHandler?, params: LogParams) {
    name.logEventToSession(handler, params)
  }

  @JvmStatic
  fun logItemEvent(name: String, handler: EventSink?, params: HashMap<String, Any?>?) {
    name.logItemEvent(handler, params)
  }

  fun logDevFeatureWithDefaults(eventName: String, function: ((LogParams) -> Unit)? = null) {
    logDevFeature(eventName, function = function)
  }
}

/** Other names the callers give EventTracker. */
typealias EventLogger = EventTracker
typealias TrackEventsForDev = EventTracker
typealias EventAgentUtil = EventTracker
typealias DevFeatureTracker = EventTracker
typealias TrackReporter = EventTracker
typealias TrackEventsKt = EventTracker
typealias TrackEventsWrapper = EventTracker
