package com.pribelor.business.solving.machine

/** The page the solving page was opened from. */
enum class QuestionPageFromSource {
    HISTORY,
    CROP
}
