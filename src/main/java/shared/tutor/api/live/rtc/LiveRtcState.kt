package shared.tutor.api.live.rtc

/** The live room's RTC state is the RTC manager's room state. */
typealias LiveRtcState = com.pribelor.commonbusiness.rtc.RTCRoomState
