/*
 * Builds a product-details request for a list of product ids, all given one type: "subs" when
 * isSubscription is true and "inapp" otherwise. It then checks the request and passes it to
 * billingClient.a, together with an AccountLoginEventBuilder built from the response flag, the
 * subscription choice and the listener. Each id becomes a Product, and the Products must form a
 * non-empty list of a single type before the request is built and sent. Any failed check throws
 * IllegalArgumentException before the client is called.
 */
package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.d_2;
import com.google.android.gms.internal.play_billing.zzbw;

import app.billing.callback.PurchaseResponseListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsQuery {

    /**
     * Set once by the constructor and used by every query.
     */
    public final d_2 billingClient;

    public final void queryProductDetails(boolean responseFlag, @NonNull List<String> productIds, boolean isSubscription, PurchaseResponseListener purchaseResponseListener) {
        String productType = isSubscription ? "subs" : "inapp";
        ArrayList arrayList = new ArrayList();
        for (String productId : productIds) {
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            productBuilder.a = productId;
            productBuilder.b = productType;
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            // A null entry in productIds leaves the id null and throws here, so no partial request
            // is sent.
            if (productBuilder.a == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            arrayList.add(new QueryProductDetailsParams.Product(productBuilder));
        }
        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects the distinct product types, skipping "play_pass_subs"; two or more types, such
        // as "subs" and "inapp", are rejected.
        HashSet hashSet = new HashSet();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) iterator.next();
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Stores the converted product list on the builder and rejects a null result.
        if ((paramsBuilder.a = zzbw.zzj(arrayList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
        d_2 billingClient = this.billingClient;
        AccountLoginEventBuilder accountLoginEventBuilder = new AccountLoginEventBuilder(responseFlag, isSubscription, purchaseResponseListener);
        billingClient.a(params, accountLoginEventBuilder);
    }

    public ProductDetailsQuery(@NonNull d_2 billingClient) {
        this.billingClient = billingClient;
    }
}
