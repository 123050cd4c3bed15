/*
 * Describes the lightweight consent record nested in ConsentStatusRecord.record.
 */
package app.consent2

import app.binding3.NameAlias

import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService

/**
 * Only flow and status are var; status defaults to the undecided enum's string and platform to
 * ANDROID.
 */
data class LightConsentRecord(
    @NameAlias("id")
    val id: String = "",
    @NameAlias("business_flow")
    var flow: String = "",
    @NameAlias("platform")
    val platform: String = "ANDROID",
    @NameAlias("created_at")
    val createdAt: Long = 0L,
    @NameAlias("status")
    var status: String = IPNSConsentService.ConsentStatusEnum.CONSENT_UNDECIDED.toString(),
)
