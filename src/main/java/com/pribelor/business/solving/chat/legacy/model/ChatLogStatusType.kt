/*
 * Enumerates chat log statuses: OCR confirmation, grade confirmation, finished incentive task and
 * feedback, plus unspecified.
 */
package com.pribelor.business.solving.chat.legacy.model

enum class ChatLogStatusType {
    unspecified,
    ocrConfirm,
    gradeConfirm,
    finishIncentiveTask,
    feedback
}
