/*
 * Enumerates the control variants a chat view item can show, such as OCR result, grade result,
 * photo actions and quota limits.
 */
package com.pribelor.business.solving.chat.legacy.model

enum class ChatViewItemControlType {
        none,
        ocrResult,
        gradeResult,
        mark,
        takePhoto,
        rephotograph,
        answerWithPhoto,
        quotaLimited,
        waitIncentive
}
