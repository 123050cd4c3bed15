/*
 * Labels a tutor chat question as text only, image only or both, each kind carrying a string
 * value.
 */
package com.ss.android.service.glivetutor

enum class TutorChatContentType(val value: String) {
    TEXT_ONLY("text_only"),
    IMAGE_ONLY("image_only"),
    IMAGE_AND_TEXT("image_and_text");

    companion object {
        /**
         * Blank text counts as none; for example, 2 images with "  " gives IMAGE_ONLY, and 0
         * images with null gives null.
         */
        fun fromImageCountAndText(imageCount: Int, questionText: String?): TutorChatContentType? {
            val hasText = !questionText.isNullOrBlank()
            val hasImage = imageCount > 0
            return when {
                hasText && hasImage -> IMAGE_AND_TEXT
                hasImage -> IMAGE_ONLY
                hasText -> TEXT_ONLY
                else -> null
            }
        }
    }
}
