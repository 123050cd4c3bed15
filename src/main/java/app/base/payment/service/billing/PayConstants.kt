package app.base.payment.service.billing

object PayConstants {
    /** Store amounts are in micros: 4990000 divided by this is 4.99. */
    const val PRICE_DIVISOR = 1_000_000.0
}
