/*
 * A TeachInfo mutator that writes the held session id into the info it receives.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import app.teach.TeachInfo

internal class SyncSessionIdUpdater(
    private val sessionId: String
) : Function1<TeachInfo, Unit> {

    override fun invoke(info: TeachInfo) {
        info.apply {
            this.sessionId = this@SyncSessionIdUpdater.sessionId
        }
    }
}
