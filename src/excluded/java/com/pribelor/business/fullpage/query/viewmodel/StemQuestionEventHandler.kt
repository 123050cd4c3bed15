/*
 * Calls repo.enableModelListPush with the tag "stemQuestionEvent" for each non-null Unit and
 * ignores null.
 */
package com.pribelor.business.fullpage.query.viewmodel

internal class StemQuestionEventHandler(private val repo: CopilotRepository2) : (Unit?) -> Unit {
    override fun invoke(unit: Unit?) {
        unit ?: return
        repo.enableModelListPush("stemQuestionEvent")
    }
}
