/*
 * Enumerates where a chat tip is placed: left, right, center or unspecified.
 */
package com.pribelor.business.solving.chat.legacy.model

enum class ChatTipPositionType {
    Position_UNSPECIFIED,
    Position_LEFT,
    Position_RIGHT,
    Position_CENTER
}
