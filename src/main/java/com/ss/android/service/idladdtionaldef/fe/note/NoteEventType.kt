/*
 * Integer codes for note events, with 0 as the unknown default.
 */
package com.ss.android.service.idladdtionaldef.fe.note

enum class NoteEventType(val value: Int) {
    Unknown(0),
    OpenPageInfo(1),  // 打开页面时
    ToolbarCommand(2),  // 操作工具条时
}
