/*
 * Formats a qid-to-phase map entry as the key, a colon and the phase's string form, fitting
 * joinToString when logging phases.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.QuestionPhase

internal object PageQuestionPhaseFormatter :
    (Map.Entry<String, QuestionPhase>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, QuestionPhase>): CharSequence =
        "${entry.key}:${entry.value}"
}
