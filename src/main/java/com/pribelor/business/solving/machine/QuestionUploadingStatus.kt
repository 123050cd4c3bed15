package com.pribelor.business.solving.machine

/** Upload state of the question photo the page was opened with. */
enum class QuestionUploadingStatus {
    UPLOADING
}
