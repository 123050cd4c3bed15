package app.constants

/**
 * An order made on the server for one purchase, with the IAP context the store payment needs.
 * Prices are in micros of the currency.
 */
data class OrderInfo(
    val merchantId: String = "",
    val productId: String = "",
    val orderId: String = "",
    val requestTime: Long = 0L,
    val currency: String = "",
    val pipoContext: Map<String, String> = emptyMap(),
    val priceMicros: Long = 0L,
    val bizContent: String? = null,
    val logId: String? = null,
)
