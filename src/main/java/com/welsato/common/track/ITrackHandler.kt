package com.welsato.common.track

/**
 * The name most callers give the page's track handler chain.
 */
typealias ITrackHandler = TrackEventHandler

/**
 * Another name the callers give the page's track handler chain.
 */
typealias TrackHandler = TrackEventHandler
