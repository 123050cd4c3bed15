package app.consent

import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService

/** Told when a consent's status changes, and when the consent flow is complete. */
interface ConsentListener {
    fun onConsentStatusChanged(consentStatus: IPNSConsentService.ConsentStatusEnum)

    fun onComplete()
}
