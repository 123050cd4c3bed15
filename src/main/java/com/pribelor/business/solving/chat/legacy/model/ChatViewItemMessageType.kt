/*
 * Enumerates the message kinds a chat view item can hold, from rich text and cards to tips,
 * loading and buttons.
 */
package com.pribelor.business.solving.chat.legacy.model

enum class ChatViewItemMessageType {
    unspecified,
    richText,
    studentMark,
    teacherCard,
    teacherChat,
    formulaCard,
    control,
    tip,
    loading,
    button
}
