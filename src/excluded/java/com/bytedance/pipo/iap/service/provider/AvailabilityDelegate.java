/*
 * Wraps another availability callback and routes each result through
 * IapServiceProvider.dispatchAvailability, handing over the wrapped callback along with the result
 * and availability unchanged.
 */
package com.bytedance.pipo.iap.service.provider;

import com.bytedance.pipo.iap.common.ability.external.ExternalProgramAvailability;

import availability.ExternalProgramAvailabilityCallback;

import app.pay.pipo.PayResult;

public final class AvailabilityDelegate implements ExternalProgramAvailabilityCallback {
    public final ExternalProgramAvailabilityCallback delegate;

    public AvailabilityDelegate(ExternalProgramAvailabilityCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgramAvailability(PayResult payResult, ExternalProgramAvailability availability) {
        IapServiceProvider.dispatchAvailability(delegate, payResult, availability);
    }
}
