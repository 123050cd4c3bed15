package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.a0_2;

/**
 * Holds one a0_2 reference, marked non-null and fixed at construction.
 */
public final class ProductDetailsWrapper {

    @NonNull
    public final a0_2 productDetails;

    public ProductDetailsWrapper(@NonNull a0_2 productDetails) {
        this.productDetails = productDetails;
    }
}
