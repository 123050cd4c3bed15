package app.core.pay.interpay.common.bean

import app.base.payment.service.billing.model.ProductDetail

/**
 * A ticket package on sale: the server's package (id, tickets it holds, label tag, discount) with
 * the store's price for its product.
 */
data class TicketProduct(
    val packageID: String?,
    val productId: String,
    val ticketCount: Int,
    val tag: String?,
    val off: Int,
    val productDetail: ProductDetail
)
