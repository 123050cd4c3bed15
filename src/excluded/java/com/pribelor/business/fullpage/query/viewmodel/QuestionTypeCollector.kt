/*
 * Stores each emitted value, cast to QuestionTypeData, as answerData.questionType in the view
 * model's UI state, retrying compareAndSet until no concurrent write intervenes; a value of
 * another type throws ClassCastException.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.requester.QuestionTypeData
import kotlinx.coroutines.flow.FlowCollector

class QuestionTypeCollector<T>(
    private val model: QueryResultViewModel
) : FlowCollector<T> {

    override suspend fun emit(questionTypeData: T) {
        model.uiStateFlow().apply {
            do {
                val current = this.value
                val updatedValue =
                    current.copy(
                        answerData =
                        current.answerData.copy(
                            questionType = questionTypeData as QuestionTypeData
                        )
                    )
            } while (!this.compareAndSet(current, updatedValue))
        }
    }
}
