package com.ss.commonbusiness.context.track

import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler
import app.lifecycle3.ActivityStackManager
import track.EventRouter
import track.EventSink

object SolvingPages{
    val pages = listOf("thread_solving_page","machine_solving_page","tutor_solving_page","chat_page","free_dialogue_page")
}

const val DEFAULT_TYPE = 0

/** Read by Java callers beside DEFAULT_TYPE; the same default. */
const val initState = DEFAULT_TYPE

fun String.logEvent(
  eventHandler: TrackEventHandler? = null,
  pairs: Array<Pair<String, Any?>> = emptyArray(),
  immediate: Boolean = true,
) {

  val t = TrackEvent.create(this)

  // Pairs with a null value are skipped and never written into params.
  pairs.forEach {
    it.second?.run {
      t.params.put(it.first, this)
    }
  }

  if (eventHandler != null) {
    EventLogger.trackEvent(eventHandler, t)
  } else {
    EventLogger.reportEvent(t)
  }

  // The routed params are the filtered event params, not the raw pairs.
  if (immediate) {
    EventRouter.route(this, t.params, null)
  }
}

fun String.logEventWithParams(params: LogParams, immediate: Boolean = true) {
  val t = TrackEvent.create(this)
  t.params.putAllIfNotExit(params)
  // Any failure while logging or sending is swallowed, so the caller never sees it. A null sender
  // skips sending.
  try {
    EventLogger.logDebug(t)
    EventLogger.sender?.sendEvent(t.name, t.params.toJson())
  } catch (exception: Throwable) {
  }
  if (immediate) {
    EventRouter.route(this, params, null)
  }
}

fun String.logEventToSession(
  eventHandler: TrackEventHandler? = null,
  params: LogParams,
) {

  val t = TrackEvent.create(this)
  t.params.putAllIfNotExit(params)
  EventLogger.trackEvent(eventHandler, t)
}

/**
 * Unlike the other helpers, this one does not route immediately by default. The function runs
 * after "type" is set.
 */
fun logDevFeature(
  type: String,
  immediate: Boolean = false,
  function: ((LogParams) -> Unit)? = null,
) {
  val params = LogParams()
  params.put("type", type)
  function?.invoke(params)

  "dev_feature_stability".logEventWithParams(params, immediate)
}

/**
 * 标准事件上报
 */
fun String.logItemEvent(handler: EventSink?, params: HashMap<String, Any?>?) {
  // item_type is written first, so an "item_type" key in params overrides the receiver.
  val map = HashMap<String, Any?>()
  map["item_type"] = this
  if (params != null) {
    map.putAll(params)
  }
  var eventSink: EventSink? = handler
  if (eventSink == null) {
    // This falls back to the top activity only when it is a TrackEventHandler; otherwise the sink
    // stays null.
    eventSink = ActivityStackManager.getTopActivity() as? TrackEventHandler
  }
  CommonEventTracker.logItemShow(eventSink, extra = map)
}

/**
 * logDevFeature with the params filled in by the block as receiver.
 */
fun logDevFeatureStability(type: String, immediate: Boolean = false, block: LogParams.() -> Unit) {
  logDevFeature(type, immediate) { it.block() }
}

/**
 * Sends the event with the params as they are, the name given first.
 */
@JvmName("logEventWithParamsNamed")
fun logEventWithParams(name: String, params: LogParams, immediate: Boolean = true) {
  name.logEventWithParams(params, immediate)
}

/**
 * logDevFeature with its defaults: sent later, the params filled by the function if one is given.
 */
fun logDevFeatureWithDefaults(eventName: String, function: ((LogParams) -> Unit)? = null) {
  logDevFeature(eventName, function = function)
}

/** The params sent as they are, the name first (Java callers reach it as TrackEventsKt.logEvent). */
fun logEvent(name: String, params: LogParams, immediate: Boolean) {
  name.logEventWithParams(params, immediate)
}

/** The pairs sent through the handler, the name first. */
@JvmName("logEventNamed")
fun logEvent(name: String, eventHandler: TrackEventHandler?, pairs: Array<Pair<String, Any?>>, immediate: Boolean) {
  name.logEvent(eventHandler, pairs, immediate)
}

/** The event sent through the handler, with no params. */
fun logEvent(name: String, handler: TrackEventHandler?) {
  name.logEvent(handler)
}

/** The same as logEvent with the params. */
fun trackEvent(name: String, params: LogParams, immediate: Boolean) {
  name.logEventWithParams(params, immediate)
}

/** The pairs sent with the page's info. */
fun trackEvent(name: String, pageInfo: PageInfo?, pairs: Array<out Pair<String, Any?>>, immediate: Boolean) {
  val params = LogParams().addPageInfo(pageInfo)
  pairs.forEach { params.put(it.first, it.second) }
  name.logEventWithParams(params, immediate)
}
