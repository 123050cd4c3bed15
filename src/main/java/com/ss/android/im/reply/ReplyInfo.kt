package com.ss.android.im.reply

/** The message a chat message replies to, as its reply bar shows it. */
class ReplyInfo(private val text: String?) {
    fun content(): String? = text
}
