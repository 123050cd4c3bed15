/*
 * Returns a new TutorChatAnswerModeProvider, built with argument 0, each time it is invoked as a
 * no-argument function.
 */
package com.pribelor.business.glivetutor.tutorchat

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TutorChatFragmentAnswerModeStore2 : Lambda<TutorChatAnswerModeProvider>(0), Function0<TutorChatAnswerModeProvider> {
    override fun invoke(): TutorChatAnswerModeProvider = TutorChatAnswerModeProvider(0)
}
