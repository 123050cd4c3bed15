/*
 * Supplies shared data from a fixed set of LiveData sources tied to a lifecycle. Reads return the
 * current LiveData values. After onCreate, each source is observed so that every change goes
 * through MapEntryObserver to LynxShareDataService. Refresh calls and GET results go to the
 * optional callbacks and are ignored when those are null.
 */
package com.ss.android.service.lynx.share

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import bridge.BooleanStringCallback

/**
 * 公共数据提供，基于Livedata
 * [shareName2LiveData] 数据来源的Livedata，格式为Map<数据名称，Livedata>
 * [refreshCallback] 可选，刷新公共数据时回调需要刷新的数据名称
 * [fetchGetCallback] 可选，收到GET请求结果时的回调
 */
class LifecycleLynxShareDataProvider(
    lifecycleOwner: LifecycleOwner,
    shareName2LiveData: Map<String, LiveData<out Any>>,
    private val refreshCallback: ((names: List<String>) -> Unit)? = null,
    private val fetchGetCallback: BooleanStringCallback<HashMap<*, *>?, String, Map<String, Any?>?, Unit>? = null
) : AbstractLifecycleLynxShareDataProvider(lifecycleOwner) {

    private val liveDataByName = shareName2LiveData

    /**
     * The names are copied once, when the object is built.
     */
    private val shareNames = ArrayList(shareName2LiveData.keys)

    override fun getShareNames(): List<String> {
        return shareNames
    }

    override fun onFetchGet(
        response: HashMap<*, *>?,
        requestUrl: String,
        body: Map<String, Any?>?
    ) {
        fetchGetCallback?.invoke(response, requestUrl, body)
    }

    override fun getCommonData(names: List<String>): Map<String, Any?> {
        return names.associateWith {
            // An unknown name and a null value both give "": names ["a", "z"] with only "a"
            // registered yield {a=current value, z=""}.
            liveDataByName[it]?.value ?: ""
        }
    }

    override fun onCreate() {
        super.onCreate()
        for (entry in liveDataByName.entries) {
            // LiveData observation is bound to lifecycleOwner, so updates stop once the owner is
            // destroyed.
            entry.value.observe(lifecycleOwner, MapEntryObserver(entry))
        }
    }

    override fun refreshData(names: List<String>) {
        refreshCallback?.invoke(names)
    }

}
