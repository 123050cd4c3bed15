package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexRecoveryKey

/**
 * Recovery keys from a page's restored ids: a page id is required, a blank question id counts as
 * none.
 */
internal object CymemexRecoveryKeys {
    fun resolve(pageId: String?, questionId: String?): CymemexRecoveryKey? {
        val page = pageId?.takeIf { it.isNotBlank() } ?: return null
        return CymemexRecoveryKey(page, questionId?.takeIf { it.isNotBlank() }, null)
    }
}
