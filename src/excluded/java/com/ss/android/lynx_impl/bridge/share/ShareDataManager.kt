/*
 * Central registry between data providers and change listeners, both held in lists of
 * SoftReference. Change notifications go out to listeners, each receiving only the keys its
 * getDataNames lists. Refresh requests and reads go to providers, each receiving only the names it
 * declares, while fetch results go to every live provider unfiltered. handleBusiness parses a
 * "values" array out of a JSON string and passes it to refreshData. References that have been
 * cleared are skipped during iteration but are never taken out of the lists.
 */
package com.ss.android.lynx_impl.bridge.share

import logging.Logger
import base.app.core.service.lynx.share.ShareDataChangeListener
import base.app.core.service.lynx.share.ShareDataProvider
import base.kit.common.util.safeRun
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.lynx.share.IShareDataService
import java.lang.ref.SoftReference
import org.json.JSONArray
import org.json.JSONObject

class ShareDataManager : IShareDataService {
    /**
     * Soft references let the garbage collector reclaim a listener or provider under memory
     * pressure without an explicit unregister.
     */
    private val dataChangeListeners = mutableListOf<SoftReference<ShareDataChangeListener>>()
    private val dataProviders = mutableListOf<SoftReference<ShareDataProvider>>()

    /**
     * Only dataString is read; dataMap and pageId are unused. For example, {"values":["x","y"]}
     * leads to refreshData(["x","y"]), while a missing or non-array "values" refreshes nothing.
     */
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        val dataList = safeRun {
            JSONObject(dataString).opt("values")
        }?.let { it as? JSONArray }?.let {
            JsonConvertUtils.toList(it).map { i -> i.toString() }
        }
        dataList?.let{names ->
            refreshData(names)
        }
    }

    override fun notifyDataChanges(datas: Map<String, Any>) {
        Logger.d("ShareData", "tag:ShareDataManager  msg:notifyDataChanges $datas")
        // Example: a listener naming ["a"] given {a:1, b:2} receives {a:1}; a listener naming none
        // of the keys is not called at all.
        inChangeListeners {
            // Only the entries this listener has asked for are passed on.
            val realData = mutableMapOf<String, Any>().also { result ->
                datas.forEach{entry ->
                    if(it.getDataNames().contains(entry.key)){
                        result[entry.key] = entry.value
                    }
                }
            }
            if(realData.isNotEmpty()){
                Logger.d("ShareData", "tag:ShareDataManager  msg:notifyDataChanges in listener: $it datas: $realData")
                it.onDataChanged(realData)
            }
        }
    }

    override fun refreshData(dataNames: List<String>) {
        Logger.d("ShareData", "tag:ShareDataManager  msg:refreshData $dataNames")
        inDataProviders {
            // Each provider gets only the requested names it declares; providers with no overlap
            // are skipped.
            val dataList = it.getDataNames().filter { name ->
                dataNames.contains(name)
            }
            if(dataList.isNotEmpty()){
                Logger.d("ShareData", "tag:ShareDataManager  msg:refreshData in listener: $it datas: $dataList")
                it.refreshData(dataList)
            }
        }
    }

    override fun registerDataChangeListener(listener: ShareDataChangeListener) {
        Logger.d("ShareData", "tag:ShareDataManager  msg:registerDataChangeListener")
        // A listener already present (compared with ==) is not added again, so it is not notified
        // twice per change.
        dataChangeListeners.any { it.get() == listener }.let {
            if (it) {
                return
            }
            dataChangeListeners.add(SoftReference(listener))
        }

    }

    override fun registerDataProvider(provider: ShareDataProvider) {
        Logger.d("ShareData", "tag:ShareDataManager  msg:registerDataProvider")
        // Providers have no duplicate check, so registering one twice makes it run twice on every
        // pass.
        dataProviders.add(SoftReference(provider))
    }

    override fun unRegisterDataChangeListener(listener: ShareDataChangeListener) {
        Logger.d("ShareData", "tag:ShareDataManager  msg:unRegisterDataChangeListener")
        // Removes every entry equal to listener; cleared references never match, so they stay in
        // the list.
        dataChangeListeners.removeAll {
            listener == it.get()
        }
    }

    override fun unregisterDataProvider(provider: ShareDataProvider) {
        Logger.d("ShareData", "tag:ShareDataManager  msg:unregisterDataProvider")
        dataProviders.removeAll {
            provider == it.get()
        }
    }

    /**
     * Dereferences each soft reference once and skips any whose referent is gone.
     */
    private fun inChangeListeners(action: (ShareDataChangeListener) -> Unit) {
        dataChangeListeners.forEach{
            it.get()?.let(action)
        }
    }

    private fun inDataProviders(action: (ShareDataProvider) -> Unit){
        dataProviders.forEach{
            it.get()?.let(action)
        }
    }

    override fun getCommonData(dataNames: List<String>): MutableMap<String, Any> {
        // Merges every provider's values into one map. When two providers return the same key, the
        // one registered later wins because putAll overwrites. A provider with no matching names
        // is still called, with an empty list.
        return HashMap<String, Any>().apply {
            inDataProviders {
                it.getDataNames().filter { name ->
                    dataNames.contains(name)
                }.let {list ->
                    putAll(it.getCommonData(list))
                }
            }
        }
    }

    /**
     * Every live provider receives the fetch result, with no filtering by name.
     */
    override fun onFetchGet(response: HashMap<*, *>?, requestUrl: String, body: Map<String, Any>?) {
        inDataProviders {
            it.onFetchGet(response, requestUrl, body)
        }
    }

    companion object
}
