package com.ss.android.service.music

/**
 * MusicServiceNoop reports INIT for both members of its state pair.
 */
enum class PlayState {
    INIT, //空闲状态
    PREPARING,  //准备中
    PREPARED, //准备完成
    PLAY,  //播放中
    PAUSED, //暂停
    COMPLETE, //播放结束
    STOP, //主动停止
    ERROR //出错
}
