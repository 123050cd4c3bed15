/*
 * Holds rate-limit counts plus timing defaults. wsPingpong is 15 * 1000 = 15000 as an Int, while
 * startControlTimeout is 50 * 1000L = 50000 as a Long. The type of secondaryRestoreEnabled is
 * inferred as Boolean.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class RateLimitConfig {

    @NameAlias("rate_limit_daily_count")
    var rateLimitDailyCount: Int = 1

    @NameAlias("rate_limit_daily_interval")
    var rateLimitDailyInterval: Int = 1

    @NameAlias("rate_limit_consecutive_no_clicks_count")
    var rateLimitConsecutiveNoClicksCount: Int = 2

    @NameAlias("voice_check_skip_day_limit")
    var voiceCheckSkipDayLimit: Boolean = false

    @NameAlias("ws_pingpong")
    var wsPingpong: Int = 15 * 1000

    @NameAlias("start_control_timeout")
    var startControlTimeout: Long = 50 * 1000L

    @NameAlias("secondary_restore_enabled")
    var secondaryRestoreEnabled = false
}
