/*
 * Serves two bridge method names to Lynx and forwards shared-data changes to the page as an
 * app.notifyPageRefresh event. The adapter observes the given lifecycle. On create it registers
 * itself with LynxShareDataService as a change listener, and on destroy it unregisters.
 * getDataKeys reports the names in subscribedNames, and updateData sends the received map to the
 * Lynx context from kitViewProvider.
 */
package com.ss.android.lynx_core.bridge.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import bridge.adapter.BridgeInfoProvider
import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.lynx.LynxContextProvider
import com.ss.android.service.lynx.share.LynxShareDataService
import com.ss.android.service.lynx.share.ShareDataUpdater
import com.ss.android.service.lynx.share.toJsonObject
import app.share.context.StubContextHandler
import org.json.JSONObject

class LynxShareDataJSBAdapter(
    lifecycle: Lifecycle?, val kitViewProvider: LynxContextProvider
) : BridgeInfoProvider(), LifecycleObserver, ShareDataUpdater {

    /** The handler a BridgeInfo of this adapter carries. */
    abstract class Handler : StubContextHandler()

    companion object {
        @JvmStatic
        fun getDataNames(jsonStr: String): List<String>? {
            return tryOrDefault({
                when (val requestMap = JsonConvertUtils.jsonToMap(JSONObject(jsonStr))) {
                    null -> null
                    else -> requestMap["requestList"] as? List<String>
                }
            }, null)
        }
    }


    var registered = false
    val subscribedNames = HashSet<String>()
    val bridgeMethodNames =
        listOf("app.registerLynxEvent", "app.unregisterLynxEvent")

    /**
     * Registration is posted through ThreadManager rather than done inline; the registered flag
     * keeps addObserver(this) to a single call per adapter.
     */
    init {
        // With a null lifecycle the adapter never observes events, so onCreate and onDestroy never
        // run and it never registers as a listener.
        lifecycle?.let {
            ThreadManager.post {
                if (!registered) {
                    registered = true
                    it.addObserver(this)
                }
            }
        }
    }

    /**
     * Each call builds new BridgeInfo objects, one per entry of bridgeMethodNames, and each gets
     * its own anonymous Handler.
     */
    override fun getBridgeInfos(): List<BridgeInfo> = bridgeMethodNames.map { name ->
        BridgeInfo().apply {
            this.name = name
            jsbAdapter = object : Handler() {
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

    override fun updateData(datas: Map<String, Any?>) {
        // Nothing is sent when the provider has no Lynx context. The map is converted to JSON
        // before it is sent.
        kitViewProvider.getLynxContext()?.sendEvent("app.notifyPageRefresh", datas.toJsonObject())
    }

    override fun getDataKeys(): List<String> {
        // Returns a copy, so later changes to subscribedNames do not alter a list already handed
        // out.
        return ArrayList(subscribedNames)
    }
}
