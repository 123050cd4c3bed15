package app.consent

import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService

/** A registered source of consent status that, while enabled, answers instead of the cache. */
interface ConsentHandler {
    fun isEnabled(): Boolean

    fun getStatus(): IPNSConsentService.ConsentStatusEnum
}
