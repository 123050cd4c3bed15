package com.ss.commonbusiness.context.track

/**
 * Tells the new-user guide's sample questions from the user's own; the code names no sample
 * question id, so the set is empty.
 */
object IntroductionHelper {
    private val questionIds = emptySet<String>()

    fun isIntroduction(questionId: Any?) = questionId in questionIds
}
