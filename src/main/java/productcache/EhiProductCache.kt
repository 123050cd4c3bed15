package productcache

import app.constants.ProductInfo
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory price cache filled by the product and subscription queries, keyed by productId.
 */
object EhiProductCache {
    val productDetailMap: MutableMap<String, ProductInfo> = ConcurrentHashMap()
    val subscribeDetailMap: MutableMap<String, EhiSubscriptionDetail> = ConcurrentHashMap()

    fun saveProducts(products: List<ProductInfo>) = products.forEach { productDetailMap[it.productId] = it }

    fun saveSubscriptions(details: List<EhiSubscriptionDetail>) = details.forEach { subscribeDetailMap[it.productId] = it }

    /** The cached entries for all [productIds], or null when any of them is missing. */
    fun getProducts(productIds: List<String>): List<ProductInfo>? =
        productIds.map { productDetailMap[it] ?: return null }

    fun getSubscriptions(productIds: List<String>): List<EhiSubscriptionDetail>? =
        productIds.map { subscribeDetailMap[it] ?: return null }
}
