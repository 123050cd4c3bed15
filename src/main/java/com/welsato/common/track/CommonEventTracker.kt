/*
 * Builds param maps for the common click, show and custom events and hands them to
 * TeaEventTracker. Each entry point copies its non-null named fields into a fresh HashMap and
 * merges the caller's extra map over them. It then sends either directly through trackTeaEvent or,
 * when withDefaults is set, through trackEventWithDefaults. Only logCustomEvent converts to
 * LogParams and resolves against TrackEventSessions first. The thin wrappers only rename
 * arguments, or fold module names, object types or actions into extra, before delegating to
 * logClickButton, logItemShow or logCustomEvent.
 */
package com.welsato.common.track

import logging.Logger
import org.json.JSONException
import track.EventSink
import track.TrackEventSessions

object CommonEventTracker {

    /**
     * Sends eventName ("click_button" unless given). Null arguments are left out of the params
     * instead of being sent as null.
     */
    fun logClickButton(
        sink: EventSink? = null,
        fromPage: String? = null,
        page: String? = null,
        buttonType: String? = null,
        itemType: String? = null,
        extra: Map<String, Any?>? = null,
        withDefaults: Boolean = false,
        eventName: String = "click_button",
        action: String? = null,
        reason: String? = null,
        objectType: String? = null,
    ) {
        // Only JSONException is caught and logged; any other exception thrown while building or
        // sending escapes to the caller.
        try {
            // A new HashMap is built for each call, so key order is not kept and the caller's
            // extra map is only read, never written.
            val params: MutableMap<String, Any?> = HashMap()
            if (fromPage != null) params["from_page"] = fromPage
            if (page != null) params["page"] = page
            if (buttonType != null) params["button_type"] = buttonType
            if (itemType != null) params["item_type"] = itemType
            if (action != null) params["action"] = action
            if (reason != null) params["reason"] = reason
            if (objectType != null) params["object_type"] = objectType
            // extra is merged after the named fields, so its keys win. For example, page = "home"
            // with extra {"page": "detail"} sends page "detail". A null value inside extra is kept
            // as null rather than dropped.
            if (extra != null) {
                params.putAll(extra)
            }

            // With withDefaults the map goes to trackEventWithDefaults with enableSessions = true;
            // otherwise the raw map goes to trackTeaEvent.
            if (withDefaults) {
                TeaEventTracker.trackEventWithDefaults(
                    sink = sink,
                    name = eventName,
                    params = params,
                    enableSessions = true
                )
            } else {
                TeaEventTracker.trackTeaEvent(sink, eventName, params)
            }
        } catch (e: JSONException) {
            Logger.e("CommonEventTracker", "error in CommonEventTracker logClickButton " + e.localizedMessage)
        }
    }

    /**
     * Always sends "click_result" and has no withDefaults option. Here extra must be a HashMap,
     * and it is merged after the page and button fields.
     */
    fun logClickResult(
        sink: EventSink? = null,
        fromPage: String? = null,
        page: String? = null,
        buttonType: String? = null,
        extra: HashMap<String, Any?>? = null
    ) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            if (fromPage != null) params["from_page"] = fromPage
            if (page != null) params["page"] = page
            if (buttonType != null) params["button_type"] = buttonType
            if (extra != null) {
                params.putAll(extra)
            }
            TeaEventTracker.trackTeaEvent(sink, "click_result", params)
        } catch (e: JSONException) {
            Logger.e("CommonEventTracker", "error in CommonEventTracker logClickResult " + e.localizedMessage)
        }
    }

    /**
     * Sends under any event name. logEvent, logInputShow and both trackEvent overloads end here.
     */
    fun logCustomEvent(
        eventName: String,
        sink: EventSink? = null,
        fromPage: String? = null,
        page: String? = null,
        extra: Map<String, Any?>? = null,
        withDefaults: Boolean = false
    ) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            if (fromPage != null) params["from_page"] = fromPage
            if (page != null) params["page"] = page
            if (extra != null) params.putAll(extra)

            if (withDefaults) {
                // The map is copied into LogParams one entry at a time because
                // TrackEventSessions.resolve takes LogParams. Null values are passed to put
                // unchanged.
                val logParams = LogParams()
                for ((key, value) in params) {
                    logParams.put(key, value)
                }
                // resolve returns a pair. first is passed on as the page context and second as the
                // params, so the event carries the resolved params and not the map built above.
                val mergedParams = TrackEventSessions.resolve(eventName, logParams, null)
                TeaEventTracker.trackEventWithDefaults(
                    sink = sink,
                    name = eventName,
                    params = mergedParams.second,
                    pageContext = mergedParams.first
                )
            } else {
                // Without withDefaults no session resolution happens, and the plain map is sent as
                // built.
                TeaEventTracker.trackTeaEvent(sink, eventName, params)
            }
        } catch (e: JSONException) {
            Logger.e("CommonEventTracker", "error in CommonEventTracker logClickResult " + e.localizedMessage)
        }
    }

    /**
     * Same shape as logClickButton, but the name is fixed to "item_show" and there are no action,
     * reason or object type fields. logExitRating, logShow and trackShow all end here.
     */
    fun logItemShow(
        sink: EventSink? = null,
        fromPage: String? = null,
        page: String? = null,
        itemType: String? = null,
        extra: Map<String, Any?>? = null,
        withDefaults: Boolean = false
    ) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            if (fromPage != null) params["from_page"] = fromPage
            if (page != null) params["page"] = page
            if (itemType != null) params["item_type"] = itemType
            if (extra != null) params.putAll(extra)

            if (withDefaults) {
                TeaEventTracker.trackEventWithDefaults(
                    sink = sink,
                    name = "item_show",
                    params = params,
                    enableSessions = true
                )
            } else {
                TeaEventTracker.trackTeaEvent(sink, "item_show", params)
            }
        } catch (e: JSONException) {
            Logger.e("CommonEventTracker", "error in CommonEventTracker logItemShow " + e.localizedMessage)
        }
    }

    /**
     * Sends "item_show" for an exit rating sheet, its object type beside the pages; extra is
     * merged last.
     */
    fun logExitRating(
        handler: EventSink? = null,
        fromPage: String? = null,
        currentPage: String? = null,
        objectType: String? = null,
        extra: Map<String, Any?>? = null
    ) {
        // object_type is put first and extra is merged over it, so an object_type inside extra
        // wins.
        val params: MutableMap<String, Any?> = HashMap()
        if (objectType != null) params["object_type"] = objectType
        if (extra != null) params.putAll(extra)
        // This whole map becomes logItemShow's extra and is merged after its page fields. For
        // example, extra {"page": "x"} with currentPage "y" sends page "x".
        logItemShow(handler, fromPage, currentPage, extra = params)
    }

    /** Sends "input_show" for an input that came up, with its input_type. */
    fun logInputShow(sink: EventSink? = null, inputType: String, params: Map<String, Any?>? = null) =
        logCustomEvent("input_show", sink, extra = params.orEmpty() + ("input_type" to inputType))

    /**
     * Sends an event under the caller's name for the given page, with the params as given.
     */
    fun logEvent(
        sink: EventSink? = null,
        logName: String,
        pageName: String? = null,
        eventParams: Map<String, Any?>? = null
    ) {
        // pageName is passed as page and eventParams as extra, so a "page" key inside eventParams
        // overrides pageName; withDefaults stays false.
        logCustomEvent(logName, sink, page = pageName, extra = eventParams)
    }

    /** A click of [category] (the event's name), the clicked [action] among its params. */
    fun trackEvent(eventSink: EventSink?, action: String, category: String, trackParams: Map<String, Any?>) =
        logCustomEvent(category, sink = eventSink, extra = trackParams + ("action" to action))

    /**
     * Sends an event under the caller's name with the from and current page names; params are
     * merged last.
     */
    fun trackEvent(
        eventName: String,
        fromPageName: String? = null,
        currentPageName: String? = null,
        params: Map<String, Any?>? = null
    ) {
        // This overload has no sink parameter, so logCustomEvent gets its default null sink.
        logCustomEvent(eventName, fromPage = fromPageName, page = currentPageName, extra = params)
    }

    /** A "click_button" on a page, with the module it sits in among the params. */
    fun logClick(
        sink: EventSink? = null,
        pageName: String? = null,
        buttonType: String? = null,
        itemType: String? = null,
        moduleName: String? = null,
        params: Map<String, Any?>? = null
    ) = logClickButton(sink, page = pageName, buttonType = buttonType, itemType = itemType,
        extra = (params ?: emptyMap()) + listOfNotNull(moduleName?.let { "module_name" to it }))

    /** An "item_show" of a module on a page. */
    fun logShow(sink: EventSink? = null, pageName: String? = null, moduleName: String? = null) =
        logItemShow(sink, page = pageName, extra = moduleName?.let { mapOf("module_name" to it) })

    /** A "click_button" between two pages; params are merged last. */
    fun trackClick(sink: EventSink?, fromPage: String?, page: String?, params: Map<String, Any?>? = null) =
        logClickButton(sink, fromPage, page, extra = params)

    /** An "item_show" between two pages; params are merged last. */
    fun trackShow(sink: EventSink?, fromPage: String?, page: String?, params: Map<String, Any?>? = null) =
        logItemShow(sink, fromPage, page, extra = params)
}

/** A "click_button" from the sink's page with the label as its button_type. */
fun trackClick(sink: EventSink?, clickLabel: String) = CommonEventTracker.logClickButton(sink, buttonType = clickLabel)
