/*
 * Actions the page reports to WsPlatform.onUserAction, where eight are handled and the rest are
 * only logged; @Keep stops shrinking from renaming them.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import androidx.annotation.Keep

@Keep
enum class UserAction {

    VOICE_RECORD_START,
    VOICE_RECORD_END,

    VOICE_CANCEL,

    ENTER_PHOTO_PAGE,
    EXIT_PHOTO_PAGE,
    UPLOAD_PHOTO,
    SEND_KEYBOARD_TEXT,

    CONTINUE,

    CALL_START,//call呼叫开始
    CALL_END,//call呼叫结束
    INTERRUPT,
    DISCONNECT_WEBSOCKET,

    PAUSE_START_PAGE_TIMEOUT,

    START_FOREGROUND_SERVICE,

    REPLAY_CONTROL,
    PAUSE_CONTROL
}
