/*
 * Returns the view model's getQuestionFromSource result, fetched again on each call rather than
 * stored.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.data.QuestionFromSource

class ChangeModelQuestionSource(private val model: QueryResultViewModel) : () -> QuestionFromSource {
    override fun invoke(): QuestionFromSource {
        return model.getQuestionFromSource()
    }
}
