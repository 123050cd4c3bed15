package com.welsato.common.track

import org.json.JSONObject
import track.EventSink
import track.EventTracker

/**
 * The app-log tracker: builds an event from up to three parameter sets (maps, JSON objects or
 * LogParams; an earlier set wins on a shared key), lets the sink's handler chain add its page
 * parameters and sends it through EventLogger. The flag records the sent params as session values.
 */
open class EventConstants : EventTracker {
    override fun teaTrackEvent(sink: EventSink?, eventName: String, firstArg: Any?, secondArg: Any?, thirdArg: Any?) {
        trackEvent(sink, eventName, firstArg, secondArg, thirdArg, false)
    }

    override fun trackEvent(sink: EventSink?, eventName: String, firstArg: Any?, secondArg: Any?, thirdArg: Any?, flag: Boolean) {
        val event = TrackEvent.create(eventName)
        for (arg in arrayOf(firstArg, secondArg, thirdArg)) {
            when (arg) {
                is LogParams -> event.params.putAllIfNotExit(arg)
                is JSONObject -> event.addParamsFromJson(arg)
                is Map<*, *> -> arg.forEach { (key, value) -> if (key is String) event.addParam(value, key) }
            }
        }
        EventLogger.dispatchEvent(sink as? TrackEventHandler, event, flag, null)
    }

    override fun trackSlardarEvent(sink: EventSink?, eventName: String, firstArg: Any?, secondArg: Any?, thirdArg: Any?, flag: Boolean) {
        trackEvent(sink, eventName, firstArg, secondArg, thirdArg, flag)
    }

    companion object {
        @JvmField
        val DEFAULT = EventConstants()

        /** The other names the callers give the app-log tracker. */
        @JvmField
        val MONITOR = DEFAULT

        @JvmField
        val MONITOR_SERVICE = DEFAULT

        @JvmField
        val DEV_TRACK = DEFAULT

        @JvmField
        val tracker = DEFAULT

        @JvmField
        val defaultLogPass = DEFAULT

        /**
         * Sends the event with its parameter sets and records its params as session values.
         */
        fun trackEventWithDefaults(sink: EventSink?, eventName: String, firstArg: Any?, secondArg: Any? = null, thirdArg: Any? = null) {
            DEFAULT.trackEvent(sink, eventName, firstArg, secondArg, thirdArg, true)
        }

        fun teaTrackEvent(sink: EventSink?, eventName: String, firstArg: Any?, secondArg: Any? = null, thirdArg: Any? = null) {
            DEFAULT.teaTrackEvent(sink, eventName, firstArg, secondArg, thirdArg)
        }

        fun logEvent(sink: EventSink?, eventName: String, params: Any?) {
            DEFAULT.teaTrackEvent(sink, eventName, params, null, null)
        }
    }
}
