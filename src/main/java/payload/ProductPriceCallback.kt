package payload

import app.constants.ProductInfo

/**
 * Handed to a product price query and told its result; the query's timeout and pending lists are
 * keyed by it.
 */
interface ProductPriceCallback {
    /** [status] 0 is success; [detailCode] and [extra] describe a failure. */
    fun onProductQueryResult(detailCode: String, status: Int, productInfos: List<ProductInfo>?, extra: String?)
}
