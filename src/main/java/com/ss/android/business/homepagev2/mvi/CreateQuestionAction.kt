/*
 * Stateless function object that passes a query input and a Long to createQuestion, with null as
 * the third argument.
 */
package com.ss.android.business.homepagev2.mvi

import query2.QueryService
import query2.QueryServiceProxy

internal object CreateQuestionAction : (QueryService.QueryInput, Long) -> Unit {
    override fun invoke(stem: QueryService.QueryInput, p2: Long) {
        QueryServiceProxy.instance.createQuestion(stem, p2, null)
    }
}
