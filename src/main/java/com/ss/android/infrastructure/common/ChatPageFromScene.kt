/*
 * Names the screens a chat page can be opened from.
 */
package com.ss.android.infrastructure.common

enum class ChatPageFromScene {
    home, history, chat, push
}
