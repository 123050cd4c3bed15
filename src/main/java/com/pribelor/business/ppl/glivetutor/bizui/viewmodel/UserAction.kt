package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import androidx.annotation.Keep

/**
 * 用户操作
 */
@Keep
enum class UserAction {

    /**
     * 录音按钮按下
     */
    VOICE_PRESS,

    /**
     * 录音按钮抬起
     */
    VOICE_UP,

    /**
     * 通话键盘输入文本
     */
    SEND_KEYBOARD_TEXT,

    /**
     * 点击继续
     */
    CONTINUE,

    /**
     * 开始通话
     */
    CALL_START,

    /**
     * 结束通话
     */
    CALL_END,

    /**
     * 打断按钮点击
     */
    INTERRUPT,

    /**
     * 断开长连
     */
    DISCONNECT_WEBSOCKET,

    /**
     * 暂停开始页超时计时器
     */
    PAUSE_START_PAGE_TIMEOUT,

    /**
     * 启动前台服务
     */
    START_FOREGROUND_SERVICE,

    /**
     * 重播控制
     */
    REPLAY_CONTROL
}
