/*
 * Wraps the given details in a ProductDetailsWrapper and turns it into a GooglePlayProduct on
 * demand; each createProduct call builds a new product from the wrapper's productDetails.
 */
package iap.google;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;

import billing.ProductDetailsWrapper;

public final class GooglePlayProductFactory {

    @NonNull
    public final ProductDetailsWrapper productWrapper;

    public GooglePlayProductFactory(ProductDetails productDetails) {
        this.productWrapper = new ProductDetailsWrapper(productDetails);
    }

    public GooglePlayProduct createProduct() {
        return new GooglePlayProduct(productWrapper.productDetails);
    }
}
