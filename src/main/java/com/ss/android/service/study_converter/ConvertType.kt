/*
 * Lists conversion outputs with their string forms; fromStr maps a string back.
 */
package com.ss.android.service.study_converter

enum class ConvertType(val str: String) {
    QUIZ("quiz"),
    TLDR("tldr"),
    FLASH_CARD("flashcard");

    companion object {
        @JvmStatic
        fun fromStr(str: String?): ConvertType? {
            return when (str) {
                QUIZ.str -> QUIZ
                TLDR.str -> TLDR
                FLASH_CARD.str -> FLASH_CARD
                else -> null
            }
        }
    }
}
