package com.ss.android.service.consent

import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService

interface IConsentService {
    fun init()

    fun fetchConsentRecord(enterFrom: String)

    fun updateConsentStatus(
        status: ConsentStatusEnum,
        enterFrom: String,
        needQuickReportToFirebase: Boolean
    )

    /** The consent statuses reported lately, each with the time it was reported. */
    fun getConsentStatusRecord(): List<Pair<String, Long>>

    /** Whether Firebase and Google give the same advertising id and ad-tracking limit. */
    fun runDebugTest(): Boolean

    /**
     * Each constant wraps the same-named IPNSConsentService status, exposed through status.
     */
    enum class ConsentStatusEnum(val status: IPNSConsentService.ConsentStatusEnum) {
        REJECT(IPNSConsentService.ConsentStatusEnum.REJECT),
        APPROVE(IPNSConsentService.ConsentStatusEnum.APPROVE),
    }
}
