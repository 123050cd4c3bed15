/*
 * Reports the view model's source field, read at each call rather than captured at construction.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.data.QuestionFromSource

internal class QuestionSourceProvider(private val model: QueryResultViewModel) : () -> QuestionFromSource {
    override fun invoke(): QuestionFromSource = model.source
}
