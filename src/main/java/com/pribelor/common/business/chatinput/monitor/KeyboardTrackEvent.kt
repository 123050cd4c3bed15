/*
 * Value-equality holder for trackKeyboard's arguments, plus an isShow flag.
 */
package com.pribelor.common.business.chatinput.monitor

data class KeyboardTrackEvent(
    val isShow: Boolean,
    val page: String,
    val fromSource: String,
    val success: String,
    val state: String,
    val duration: Long
)
