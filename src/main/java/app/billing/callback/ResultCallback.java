/*
 * Callback interface reporting either a PayResult or a product outcome.
 */
package app.billing.callback;

import app.pay.pipo.PayResult;

import iap.google.GooglePlayProductFactory;

public interface ResultCallback {
    void onSuccess(PayResult result);
    void onResult(GooglePlayProductFactory product, boolean success,  boolean processNow);
}
