package com.ss.android.service.push

/**
 * Each push scene is paired with its lowercase string form, held in rawValue.
 */
enum class PushScene(val rawValue: String) {
    LESSON_GENERATED("lesson_generated"),
    LESSON_GENERATED_TUTOR("lesson_generated_tutor"),
    QUIZ_GENERATED("quiz_generated"),
    PERSONAL_AGENT("personal_agent");

    companion object
}
