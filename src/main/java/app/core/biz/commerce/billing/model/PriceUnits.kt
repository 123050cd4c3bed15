package app.core.biz.commerce.billing.model

/** Store amounts are micros; an offer's length is counted in days. */
object PriceUnits {
    const val SCALE = 1_000_000
    const val unitMillis = 24L * 60 * 60 * 1000
}
