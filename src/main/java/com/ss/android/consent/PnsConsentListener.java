/*
 * Forwards each consent status change to PNSConsentManager with the fixed source label
 * registerConsentRecordsUpdateListener. Completion is ignored.
 */
package com.ss.android.consent;

import app.consent.ConsentListener;

import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService;

import org.jetbrains.annotations.NotNull;

public final class PnsConsentListener implements ConsentListener {
    @Override // app.consent.ConsentListener
    public final void onConsentStatusChanged(@NotNull IPNSConsentService.ConsentStatusEnum consentStatus) {
        PNSConsentManager pnsConsentManager = PNSConsentManager.INSTANCE;
        pnsConsentManager.updateConsentStatus(consentStatus, "registerConsentRecordsUpdateListener");
    }

    /**
     * A completion notice has no effect here.
     */
    @Override // app.consent.ConsentListener
    @NotNull
    public final void onComplete() {
    }
}
