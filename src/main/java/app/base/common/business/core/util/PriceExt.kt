package app.base.common.business.core.util

import app.base.payment.service.billing.PayConstants

/** A store amount in micros as whole cents: 4990000 gives 499. */
fun toCents(priceAmount: Long): Long = (priceAmount * 100 / PayConstants.PRICE_DIVISOR).toLong()
