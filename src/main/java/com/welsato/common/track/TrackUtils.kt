package com.welsato.common.track

import track.EventSink

/** A page's click and show events with the page's own params and [extra]. */
object TrackUtils {
    fun trackClick(sink: EventSink?, extra: Map<String, Any?>) = CommonEventTracker.logClickButton(sink, extra = extra)

    fun trackShow(sink: EventSink?, extra: Map<String, Any?>) = CommonEventTracker.logItemShow(sink, extra = extra)

    /** A click of [action] on the page [trackContext] describes, with the item's params. */
    fun trackClick(trackContext: TrackContext?, action: String, item: Map<String, Any?>) = CommonEventTracker.logClickButton(
        fromPage = trackContext?.fromPageInfo?.pageName, page = trackContext?.currentPageInfo?.pageName, buttonType = action, extra = item)

    fun trackImpression(trackContext: TrackContext?, scene: Map<String, Any?>) = CommonEventTracker.logItemShow(
        fromPage = trackContext?.fromPageInfo?.pageName, page = trackContext?.currentPageInfo?.pageName, extra = scene)

    /** A show of [itemName] on [pageName], reached from [fromPageName]. */
    fun trackShow(fromPageName: String?, pageName: String?, itemName: String, params: Map<String, Any?>) =
        CommonEventTracker.logItemShow(fromPage = fromPageName, page = pageName, itemType = itemName, extra = params)

    fun onClick(sink: EventSink?, buttonType: String, params: Map<String, Any?>) =
        CommonEventTracker.logClickButton(sink, buttonType = buttonType, extra = params)

    fun onShow(sink: EventSink?, itemType: String, params: Map<String, Any?>) =
        CommonEventTracker.logItemShow(sink, itemType = itemType, extra = params)

    /** An event of the caller's name with its params. */
    fun track(sink: EventSink?, eventName: String, params: Map<String, Any?>) =
        CommonEventTracker.logCustomEvent(eventName, sink, extra = params)

    /** [eventName] on [pageName], reached from [fromPageName]. */
    fun trackEvent(fromPageName: String?, pageName: String?, eventName: String, params: Map<String, Any?>) =
        CommonEventTracker.logCustomEvent(eventName, fromPage = fromPageName, page = pageName, extra = params)

    /** [eventName] sent for [source] on the page named [pageInfo]. */
    fun trackEvent(source: EventSink?, eventName: String, pageInfo: String?) =
        CommonEventTracker.logCustomEvent(eventName, source, page = pageInfo)

    /** An event that carries how long something lasted among its params. */
    fun trackDuration(eventName: String, sink: EventSink?, params: Map<String, Any?>) = track(sink, eventName, params)

    fun onEvent(eventName: String, sink: EventSink?, jsonParams: Map<String, Any?>) = track(sink, eventName, jsonParams)

    /** [event] of the entrance [key] on the page [trackContext] describes. */
    fun sendEvent(trackContext: TrackContext?, event: String, key: String, extraParams: Map<String, Any?>) =
        trackEvent(trackContext?.fromPageInfo?.pageName, trackContext?.currentPageInfo?.pageName, event, extraParams + ("item_type" to key))
}
