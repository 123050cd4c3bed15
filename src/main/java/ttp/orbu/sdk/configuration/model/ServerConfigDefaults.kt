package ttp.orbu.sdk.configuration.model

/**
 * How long, in seconds, the SDK waits before it calls the configuration service when the server
 * config sets no interval of its own. It is longer than the shortest adaptive delays (140 s and
 * less), which only shorten the wait as invalid requests pile up.
 */
const val DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS: Int = 180
