package shared.tutor.rtc.callback

/** What the live room hears from the RTC room: network, chat messages, the local microphone and errors. */
interface RtcStateListener {
    fun onNetworkRecovered() {}
    fun onNetworkUnstable() {}
    fun onReceiveMessage(downlink: String?, message: String) {}
    fun onMessageSent(success: Boolean, message: String) {}
    fun onLocalVolume(volume: Float) {}
    fun onLocalLowVolume() {}
    fun onError(error: Int, message: String?) {}
}
