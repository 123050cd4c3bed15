/*
 * Holds splash and guide-page display settings with inline defaults, plus read-only aliases over
 * them.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class SplashConfig {

    // 闪屏当前曝光的时间间隔
    @NameAlias("show_splash_daily_day_interval")
    var showSplashDailyDayInterval = 1

    // 闪屏自定义间隔
    @NameAlias("show_splash_daily_interval_count")
    var showSplashDailyIntervalCount = 1

    // 闪屏超时时长
    @NameAlias("show_splash_time_out")
    var showSplashTimeOut = 5

    // 引导页开启lottie硬件加速
    @NameAlias("use_lottie_guide_hardware_acceleration")
    var useLottieGuideHardwareAcceleration = true

    // 闪屏页开启lottie硬件加速
    @NameAlias("use_lottie_splash_hardware_acceleration")
    var useLottieSplashHardwareAcceleration = true

    /**
     * enable and lottieHardwareAcceleration both return the guide-page flag. enabled below returns
     * the splash-page flag instead.
     */
    val enable: Boolean get() = useLottieGuideHardwareAcceleration

    val lottieHardwareAcceleration: Boolean get() = useLottieGuideHardwareAcceleration

    val enabled: Boolean get() = useLottieSplashHardwareAcceleration

    /**
     * Returns showSplashTimeOut unchanged, so the default is 5.
     */
    val splashTimeout: Int get() = showSplashTimeOut
}
