/*
 * Declares the consent service contract, whose status enum pairs each consent outcome with an
 * integer code.
 */
package com.ss.android.ugc.aweme.pns.consentapi

interface IPNSConsentService {
    enum class ConsentStatusEnum(val code: Int) {
        UNSUPPORTED(0),
        APPROVE(1),
        REJECT(2),
        CONSENT_UNDECIDED(3),
        CONSENT_NOT_PRESENT_IN_CACHE(4);

        companion object
    }
}
