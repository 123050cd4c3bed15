package com.pribelor.commonbusiness.rtc

enum class RTCRoomState {
    IDLE,         // 初始状态
    IN_ROOM_PLAYING,     // 房间播放中
    IN_ROOM_WAITING,     // 房间等待中
}
