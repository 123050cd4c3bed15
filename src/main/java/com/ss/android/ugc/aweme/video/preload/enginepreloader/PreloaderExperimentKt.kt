/*
 * Each extension calls one receiver method, ignores any result and returns a fixed constant, so
 * these values never vary with the experiment.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment

fun IPreloaderExperiment.getInitialPreloadCount(): Int {
    P()
    return DEFAULT_INITIAL
}

fun IPreloaderExperiment.getPreloadTimeoutSeconds(): Int {
    o0()
    return 120
}

fun IPreloaderExperiment.getPreloadWindowSeconds(): Int {
    z()
    return 300
}

fun IPreloaderExperiment.getPreloadMaxAgeSeconds(): Int {
    g()
    return 600
}

fun IPreloaderExperiment.getRetryCount(): Int {
    Q()
    return 0
}

fun IPreloaderExperiment.getConcurrentTaskLimit(): Int {
    K()
    return 5
}

fun IPreloaderExperiment.getPriorityLevel(): Int {
    p0()
    return 1
}

/**
 * This is the initial preload count that getInitialPreloadCount returns.
 */
const val DEFAULT_INITIAL = 0
