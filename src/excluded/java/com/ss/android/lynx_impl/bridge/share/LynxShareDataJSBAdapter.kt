/*
 * Connects a Lynx page to LynxShareDataService. The page names the shared data it wants through
 * two bridge methods, and the adapter answers with the current values. Later changes reach the
 * page through onDataChanged. The requested names are kept in a set that getDataNames exposes, so
 * the service can tell which changes concern this page. The adapter observes the given lifecycle,
 * registering as a change listener on create and unregistering on destroy; with a null lifecycle
 * neither step runs.
 */
package com.ss.android.lynx_impl.bridge.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import base.app.core.service.lynx.LynxViewProvider
import base.app.core.service.lynx.share.ShareDataChangeListener
import base.app.core.util.json.toJson
import base.kit.common.util.safeRun
import c.a.b.a.s.f
import c.a.b.a.s.h.a
import c.a.b.a.s.h.b
import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.lynx.share.LynxShareDataService
import org.json.JSONObject

class LynxShareDataJSBAdapter(lifecycle: Lifecycle?, private val lynxViewProvider: LynxViewProvider) : f(), LifecycleObserver, ShareDataChangeListener {
    /**
     * Names this page has asked for. Because this is a set, registering a name twice keeps one
     * copy, and a single unregister removes it however many registers came before.
     */
    private val registeredNames = HashSet<String>()
    private val bridgeMethodNames = listOf("app.registerLynxEvent", "app.unregisterLynxEvent")

    init {
        lifecycle?.addObserver(this)
    }

    /**
     * Builds one BridgeInfo per entry in bridgeMethodNames, all sharing the same kind of handler,
     * which branches on the bridgeName it receives.
     */
    override fun h(): List<BridgeInfo> = bridgeMethodNames.map { name ->
        BridgeInfo().also {
            it.a = name
            it.d = object : a {
                // Adds or removes the data names listed under "requestList" for this page.
                override fun a(bridgeName: String, params: String, callback: b) {
                    when (bridgeName) {
                        "app.registerLynxEvent" -> {
                            // When "requestList" is missing or not a list, the cast yields null,
                            // so no names are added and the callback is not invoked.
                            val namesArray = safeRun {
                                JsonConvertUtils.toMap(JSONObject(params))?.get("requestList") as? List<String>
                            }
                            namesArray?.let { names ->
                                registeredNames.addAll(names)
                                // Reads the current values for the requested names and delivers
                                // them twice: once as the bridge result and once as a page refresh
                                // through onDataChanged. For example, names ["a","b"] where only
                                // "a" has a provider give a map holding just "a".
                                LynxShareDataService.getCommonData(names).let { commonData ->
                                    callback.a(1, "", BridgeResult.toJsonResult(1, data = commonData.toJson()).toJSONObject())
                                    onDataChanged(commonData)
                                }
                            }
                        }
                        "app.unregisterLynxEvent" -> {
                            safeRun {
                                JsonConvertUtils.toMap(JSONObject(params))?.get("requestList") as? List<String>
                            }?.also {
                                // Unregistering sends no callback.
                                registeredNames.removeAll(it)
                            }
                        }
                    }

                }

            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        LynxShareDataService.registerDataChangeListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        LynxShareDataService.unRegisterDataChangeListener(this)
    }

    /**
     * A copy of the set; ShareDataManager checks each changed key against this list before
     * notifying.
     */
    override fun getDataNames(): List<String> = registeredNames.toList()

    override fun onDataChanged(datas: Map<String, Any>) {
        lynxViewProvider.getLynxView()?.h("app.notifyPageRefresh", datas.toJson())
    }
}
