package app.core.base.kit.ktx.util

import app.base.payment.service.billing.PayConstants
import java.util.Locale

/** A price amount as shown to the user, with two decimals: 4.99. */
fun formatPrice(price: Double): String = String.format(Locale.US, "%.2f", price)

/** A store amount in micros as tracked, in hundredths: 4990000 gives 499. */
fun toTrackPrice(priceAmount: Long): Long = (priceAmount * 100 / PayConstants.PRICE_DIVISOR).toLong()
