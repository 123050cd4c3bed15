package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;

/**
 * Holds one ProductDetails reference, marked non-null and fixed at construction.
 */
public final class ProductDetailsWrapper {

    @NonNull
    public final ProductDetails productDetails;

    public ProductDetailsWrapper(@NonNull ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
