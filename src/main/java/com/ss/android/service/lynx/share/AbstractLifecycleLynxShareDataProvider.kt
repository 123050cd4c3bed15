package com.ss.android.service.lynx.share

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A common-data provider for Lynx pages that lives as long as [lifecycleOwner]: added as its
 * observer, it is registered with LynxShareDataService on create and unregistered on destroy.
 */
abstract class AbstractLifecycleLynxShareDataProvider(val lifecycleOwner: LifecycleOwner) :
    ShareDataStore, DefaultLifecycleObserver {

    /** The names of the data this provider serves. */
    abstract fun getShareNames(): List<String>

    /** A GET request's [response] to [requestUrl], sent with [body]. */
    abstract fun onFetchGet(response: HashMap<*, *>?, requestUrl: String, body: Map<String, Any?>?)

    abstract override fun getCommonData(names: List<String>): Map<String, Any?>

    override fun getKeys(): List<String> = getShareNames()

    override fun sendData(jsonObject: HashMap<*, *>?, page: String, updatedData: Map<String, *>?) {
        onFetchGet(jsonObject, page, updatedData)
    }

    open fun onCreate() {
        LynxShareDataService.registerDataProvider(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LynxShareDataService.unregisterDataProvider(this)
    }
}
