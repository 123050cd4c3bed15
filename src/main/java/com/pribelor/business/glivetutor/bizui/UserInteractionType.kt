package com.pribelor.business.glivetutor.bizui

/**
 * Source of a continue instruction; NONE when no other case applies.
 */
enum class UserInteractionType {

    // 用户给tutor发送 continue 指令
    WAIT_CONTINUE,

    // 键盘输入continue发送
    KEYBOARD,

    // 语音输入continue发送
    VOICE,

    // tutor说完round ending时，发送continue
    ROUND_END_CONTINUE,

    // 以上都不是
    NONE
}
