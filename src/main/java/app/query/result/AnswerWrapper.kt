package app.query.result

import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.welsato.h.question.proto.PB_QUESTION

data class AnswerWrapper(
    val solution: PB_QUESTION.Solution,
    val answerId: Long,
    val createScene: CreateScene = CreateScene.UNDEFINED
) {

    // An answerId of 0 selects the first answer; otherwise the one with that id.
    fun findAnswerExt(): PB_QUESTION.AnswerExt? {
        // A null answerExts list, an empty list, or no matching id returns null.
        return solution.answerExts?.run {
            if (answerId == 0L) firstOrNull() else find { it.answerID == answerId }
        }
    }
}
