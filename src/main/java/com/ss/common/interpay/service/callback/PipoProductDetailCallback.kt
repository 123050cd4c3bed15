/*
 * Delivers a product-detail query result; the detail list may be null, so handlers must allow for
 * it.
 */
package com.ss.common.interpay.service.callback

import app.base.payment.service.billing.model.ProductDetail

interface PipoProductDetailCallback {
    fun onQueryResult(code: Int, productDetails: List<ProductDetail>?)
}
