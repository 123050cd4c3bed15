/*
 * Keeps a list of JsbDataProvider objects and uses it in two ways. handleBusiness parses a JSON
 * payload whose values array holds tags and passes each tag to notifyRefresh. collectData asks the
 * providers for each requested key and serializes the first non-null answer to JSON.
 */
package com.ss.android.business.web.data

import common.core.base.CoroutineUtils
import common.core.base.bridge.jsb.BusinessEventHandler
import common.core.base.bridge.jsb.JsbDataProvider
import common.core.base.utils.tools.GsonUtils
import org.json.JSONArray
import org.json.JSONObject

object JsbDataRefreshManager : BusinessEventHandler {
    private val providers = mutableListOf<JsbDataProvider>()

    //---------JsbDataProvider 添加 & 删除 start
    fun addProvider(provider: JsbDataProvider){
        // Duplicates are skipped, so each provider is held once.
        if (!providers.contains(provider)){
            providers.add(provider)
        }
    }

    fun removeProvider(listener: JsbDataProvider){
        providers.remove(listener)
    }
    //---------JsbDataProvider 添加 & 删除 end


    fun notifyRefresh(tag: String?){
        for (provider in providers) {
            // The loop stops at the first provider whose handles returns true for the tag; a null
            // tag matches no provider.
            if (tag != null && provider.handles(tag)){
                break
            }
        }
    }

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, biz: String?) {
        CoroutineUtils.runBlocking {
            JSONObject(dataString).opt("values")
        }?.let {
            (it as? JSONArray)?.apply {
                for (i in 0 until length()) {
                    notifyRefresh(getString(i))
                }
            }
        }
    }
    fun collectData(requestList: List<String>): Map<String, Any?>{
        return requestList.map {
            // Providers are tried in the order they were added, and a key that no provider answers
            // maps to null.
            it to providers.firstNotNullOfOrNull { provider ->
                provider.provide(it)
            }?.let { data -> GsonUtils.toJson(data) }
        }.toMap()
    }
}
