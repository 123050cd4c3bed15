/*
 * Exposes the share-data service as one object. It forwards every call unchanged to the
 * IShareDataService implementation that ServiceProvider returns. MapEntryObserver sends LiveData
 * changes through it.
 */
package com.ss.android.service.lynx.share

import androidx.annotation.Keep
import mm.ServiceProvider

@Keep
object LynxShareDataService : IShareDataService {

    /**
     * This is resolved once, on first use of the object. If no implementation is registered, the
     * !! throws, and every later access to this object fails as well.
     */
    private val delegate = ServiceProvider.getService(IShareDataService::class)!! as IShareDataService

    override fun getCommonData(names: List<String>): Map<String, Any?> {
        return delegate.getCommonData(names)
    }

    override fun registerDataChangeListener(listener: ShareDataUpdater) {
        delegate.registerDataChangeListener(listener)
    }

    override fun unRegisterDataChangeListener(listener: ShareDataUpdater) {
        delegate.unRegisterDataChangeListener(listener)
    }

    override fun notifyDataChanges(datas: Map<String, Any?>) {
        delegate.notifyDataChanges(datas)
    }

    override fun refreshData(names: List<String>) {
        delegate.refreshData(names)
    }

    override fun onFetchGet(
        response: HashMap<*, *>?,
        requestUrl: String,
        body: Map<String, Any?>?
    ) {
        delegate.onFetchGet(response, requestUrl, body)
    }

    override fun registerDataProvider(provider: ShareDataStore) {
        delegate.registerDataProvider(provider)
    }

    override fun unregisterDataProvider(provider: ShareDataStore) {
        delegate.unregisterDataProvider(provider)
    }

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        delegate.handleBusiness(dataMap, dataString, pageId)
    }

}
