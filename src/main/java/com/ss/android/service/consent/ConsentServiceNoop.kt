/*
 * Consent service that logs init under its TAG and otherwise does nothing. Updates and fetches
 * have empty bodies, the status record list is always empty, and the debug test reports false.
 */
package com.ss.android.service.consent

import androidx.annotation.Keep
import logging.Logger

@Keep
class ConsentServiceNoop : IConsentService {
    private val TAG = "ConsentServiceNoop"

    override fun getConsentStatusRecord(): List<Pair<String, Long>> {
        return emptyList()
    }

    override fun runDebugTest(): Boolean {
        return false
    }

    companion object {
    }

    override fun init() {
        Logger.d(TAG, "init")
    }

    /**
     * The status and the Firebase quick-report flag are both discarded.
     */
    override fun updateConsentStatus(
        status: IConsentService.ConsentStatusEnum,
        enterFrom: String,
        needQuickReportToFirebase: Boolean
    ) {}

    override fun fetchConsentRecord(enterFrom: String) {
    }

}
