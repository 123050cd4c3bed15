/*
 * Receives the asynchronous token answer requested by TokenRequestTask. The token is
 * tokenResult.a, or null when no tokenResult arrives. It is reported with the converted
 * billingResult and the time since the task's startTime.
 */
package app.billing2;

import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramTokenResult;

import app.iap.event.IapEventReporter;
import app.iap.util.BillingResultConverter;

public final class TokenResultListener implements m_2 {
    public final long startTime;

    public TokenResultListener(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void a(o_2 billingResult, l_2 tokenResult) {
        // A null tokenResult is reported as a result whose token is null, not as an error.
        String token = (tokenResult == null) ? null : tokenResult.a;
        final ExternalProgramTokenResult externalProgramTokenResult =
                new ExternalProgramTokenResult(token);
        IapEventReporter.reportExternalProgramTokenCreate(
                BillingResultConverter.toPayResult(billingResult), externalProgramTokenResult,
                System.currentTimeMillis() - startTime);
        throw null;
    }
}
