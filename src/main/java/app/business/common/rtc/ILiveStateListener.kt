package app.business.common.rtc

/** Live room events that RTCEngineManager hands to each listener added with its room. */
interface ILiveStateListener {
    fun onUserLeave() {}
    fun onMsgReceived(uid: String?, text: String) {}
    fun onSendMsg(success: Boolean, text: String) {}
    fun onError(code: Int, msg: String) {}
    fun onNetResume() {}
    fun onLeaved(reason: Int?) {}
    fun onNetGood() {}
    fun onNetBad() {}
    fun onVolume(volume: Float) {}
    fun onVolumeLow() {}
}
