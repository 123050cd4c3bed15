package com.bytedance.em.lib.answer.keyboard.keyboard

/** State of the formula input method: idle, or bypassing key events to the default handling. */
enum class ImeState {
    STATE_IDLE,
    STATE_BYPASS
}
