/*
 * Declares a callback that receives an o_2 value and a list of GooglePlayProductFactory entries in
 * one call.
 */
package app.billing.callback;

import androidx.annotation.NonNull;

import com.android.billingclient.api.o_2;

import java.util.List;

import iap.google.GooglePlayProductFactory;

public interface PurchaseResponseListener {
    void onPurchasesResult(@NonNull o_2 billingResult, @NonNull List<GooglePlayProductFactory> list);
}
