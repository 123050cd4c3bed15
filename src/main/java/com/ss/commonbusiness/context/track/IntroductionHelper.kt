package com.ss.commonbusiness.context.track

import java.util.Collections

/** Ids of the new-user guide's sample questions (marked isExample) the solving page has loaded. */
val exampleQuestionIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

/**
 * Tells the new-user guide's sample questions from the user's own, by the ids the solving page
 * has seen; a question id may come as a number or as its text.
 */
object IntroductionHelper {
    fun isIntroduction(questionId: Any?) = questionId?.toString()?.toLongOrNull() in exampleQuestionIds
}
