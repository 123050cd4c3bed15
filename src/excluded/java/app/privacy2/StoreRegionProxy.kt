package app.privacy2

import app.servicelocator.ServiceLocator
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.bytedance.privacy.region.api.IRegionObserver

/**
 * Every member forwards to the provider that ServiceLocator.loadFirst returns. That lookup runs
 * once, on first access to this object, and all callers share the result.
 */
object StoreRegionProxy : StoreRegionProvider {

    val api = ServiceLocator.loadFirst(
        StoreRegionProvider::class.java,
        "com/ss/android/service/storeregion/StoreRegionApi",
    )

    override fun addDispatchStateObserver(observer: IDispatchStateObserver) {
        api.addDispatchStateObserver(observer)
    }

    override fun addStoreRegionObserver(observer: IRegionObserver) {
        api.addStoreRegionObserver(observer)
    }

    override fun getStoreRegion(): String {
        return api.getStoreRegion()
    }

    override fun getStoreRegionHeader(): Map<String, String> {
        return api.getStoreRegionHeader()
    }

    override fun getStoreRegionQuery(): Map<String, String> {
        return api.getStoreRegionQuery()
    }

    override fun getStoreRegionSource(): String {
        return api.getStoreRegionSource()
    }

    override fun isUSTTP(): Boolean {
        return api.isUSTTP()
    }

}
