/*
 * A TeachInfo mutator that overwrites the info's question and solution ids with the two held
 * values and leaves its other fields alone.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import app.teach.TeachInfo

internal class TeachInfoIdsUpdater(
    private val questionId: Long,
    private val solutionId: Long,
) : Function1<TeachInfo, Unit> {

    override fun invoke(info: TeachInfo) {
        info.apply {
            this.questionId = this@TeachInfoIdsUpdater.questionId
            this.solutionId = this@TeachInfoIdsUpdater.solutionId
        }
    }
}
