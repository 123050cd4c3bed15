package app.business.common.rtc

/** The RTC app id that RTCEngineManager creates its engine with. */
object RTCConfig {
    var appId: String = ""
}
