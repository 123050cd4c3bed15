package shared.tutor.api.live.rtc

import shared.tutor.rtc.callback.RtcStateListener

/** The live room page's listener of its RTC room. */
interface LiveStateListener : RtcStateListener
