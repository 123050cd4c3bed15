/*
 * Receives the outcome of a payment, with code, message and order id, on separate result and
 * failure paths.
 */
package com.ss.common.interpay.service.callback

interface PipoPayCallback {
    fun onPayResult(code: Int, message: String, orderId: String)
    fun onPayFailed(code: Int, message: String, orderId: String)
}
