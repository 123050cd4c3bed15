/*
 * Holds shared-data providers and change listeners through SoftReference lists and routes calls
 * between them. Reads, refreshes and fetch results go to every reachable provider, narrowed to the
 * keys that provider reports. Change notifications go to every reachable listener, narrowed to the
 * keys that listener asks for. A cleared reference is skipped during iteration, but it stays in
 * its list, because unregistering only matches live referents.
 */
package com.ss.android.lynx_core.bridge.share

import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.lynx.share.IShareDataService
import com.ss.android.service.lynx.share.ShareDataStore
import com.ss.android.service.lynx.share.ShareDataUpdater
import java.lang.ref.SoftReference
import org.json.JSONArray
import org.json.JSONObject

class ShareDataManager : IShareDataService{
    companion object {

    }
    private val dataChangeListeners = ArrayList<SoftReference<ShareDataUpdater>>()
    private val dataProviders = ArrayList<SoftReference<ShareDataStore>>()

    /**
     * dataMap and pageId are unused. Each element of the values array is stringified and
     * refreshed, e.g. {"values":["a",1]} gives refreshData([a, 1]). Malformed JSON or a missing or
     * non-array values field does nothing.
     */
    override fun handleBusiness(dataMap: Map<String,String>, dataString: String, pageId: String?) {

        val dataList = tryOrDefault({
            val valueList = JSONObject(dataString).opt("values")
            valueList as? JSONArray
        },null)
        if (dataList != null){
            val keys = JsonConvertUtils.toList(dataList)
            val keyList = mutableListOf<String>()
            for (key in  keys) keyList.add(key.toString())
            refreshData(keyList)
        }

    }

    /**
     * Iterates the live list, so block must not register or unregister listeners while it runs.
     */
    private fun inChangeListeners(block: (ShareDataUpdater) -> Unit) {
        this.dataChangeListeners.forEach {
            run {
                (it.get())?.run {
                    block.invoke(this)
                }
            }
        }
    }

    private fun inDataProviders(block: (ShareDataStore) -> Unit) {
        this.dataProviders.forEach {
            run {
                (it.get())?.run {
                    block.invoke(this)
                }
            }
        }
    }

    override fun getCommonData(dataNames: List<String>): Map<String, Any> {
        val dataResult = HashMap<String, Any>()
        inDataProviders {
            // Each provider is asked only for the requested keys it owns. If two providers own a
            // key, putAll keeps the value from the one registered later.
            val contains = it.getKeys().filter { key -> dataNames.contains(key) }
            dataResult.putAll(it.getCommonData(contains))
        }
        return dataResult
    }

    override fun notifyDataChanges(datas: Map<String, Any?>) {
        ShareDataLogger.log("notifyDataChanges $datas")

        // A listener gets only the entries whose keys it lists, and an empty result skips
        // updateData. E.g. datas {a, b} and listener keys [b, c] give updateData({b}).
        inChangeListeners { listener ->
            val result = datas.filter {
                val containsKey = listener.getDataKeys().contains(it.key)
                containsKey
            }.run {
                when {
                    isEmpty() -> null
                    else -> this
                }
            }
            result?.let {
                listener.updateData(result)
            }
        }
    }

    override fun onFetchGet(
        response: java.util.HashMap<*, *>?
        , requestUrl: String
        ,body:Map<String, Any?>?

    ) {
        inDataProviders {
            it.sendData(response,requestUrl,body)
        }
    }

    override fun refreshData(dataNames: List<String>) {
        ShareDataLogger.log("refreshData $dataNames")

        inDataProviders { provider ->
            val result = provider.getKeys().filter { dataNames.contains(it) }
            result.run {
                when {
                    isEmpty() -> null
                    else -> this
                }
            }?.let {
                ShareDataLogger.log("refreshData in listener: $provider")

                provider.refreshData(it)
            }
        }
    }

    override fun registerDataChangeListener(listener: ShareDataUpdater) {
        ShareDataLogger.log("registerDataChangeListener")

        // A duplicate is found by comparing referents. Providers have no such check, so
        // registering one twice makes it receive every call twice.
        val contains = dataChangeListeners.any { it.get() == listener }
        if (contains) return
        dataChangeListeners.add(SoftReference(listener))
    }

    override fun registerDataProvider(provider: ShareDataStore) {
        ShareDataLogger.log("registerDataProvider")

        dataProviders.add(SoftReference(provider))
    }

    override fun unRegisterDataChangeListener(listener: ShareDataUpdater) {
        ShareDataLogger.log("unRegisterDataChangeListener")

        // Removes every entry whose referent equals listener. Entries that are already cleared do
        // not match and remain.
        dataChangeListeners.removeAll {
            listener == it.get()
        }
    }

    override fun unregisterDataProvider(provider: ShareDataStore) {
        ShareDataLogger.log("unregisterDataProvider")

        dataProviders.removeAll {
            provider == it.get()
        }
    }
}
