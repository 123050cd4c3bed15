package app.base.payment.service.billing.model

/**
 * A one-time product as the store prices it: its id, the amount in micros (4.99 is 4990000), the
 * currency code and the store's formatted price text.
 */
data class ProductDetail(
    val productId: String,
    val priceAmount: Long,
    val currency: String,
    val priceText: String
)
