package com.pribelor.business.ppl.glivetutor.bizui

/**
 * Kinds of user interaction; NONE is the empty value.
 */
enum class UserInteractionType {
    CONTINUE,
    KEYBOARD, // 用户键盘输入
    VOICE, // 用户语音输入
    NONE, // 空
}
