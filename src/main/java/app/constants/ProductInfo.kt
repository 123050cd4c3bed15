package app.constants

/**
 * A one-time product's price as the store gives it: the amount in micros (4.99 is 4990000), the
 * product id, the store's formatted price text and the ISO currency code.
 */
data class ProductInfo(
    val price: Long,
    val productId: String,
    val formattedPrice: String,
    val currency: String,
)
