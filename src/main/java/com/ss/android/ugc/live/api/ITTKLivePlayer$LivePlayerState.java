package com.ss.android.ugc.live.api;

/**
 * Declaration order fixes each state's ordinal() and the order of values().
 */
public enum ITTKLivePlayer$LivePlayerState {
    IDLE, //空闲状态
    PLAYED, //播放状态
    PAUSED, //暂停状态
    STOPPED, //停止状态
    PREPARING, //准备状态
}
