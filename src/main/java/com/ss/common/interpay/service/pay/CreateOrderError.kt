/*
 * Error carrying code, message and log id from order creation.
 */
package com.ss.common.interpay.service.pay

data class CreateOrderError(
    val code: Int = -1,
    val msg: String? = null,
    val logId: String? = null
) : Exception()
