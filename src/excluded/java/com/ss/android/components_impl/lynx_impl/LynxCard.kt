/*
 * Wraps a hybrid kit view as a LynxOrigin card. The view is built lazily on first access from the
 * url, channel and bundle, and carries the extra data, an open timestamp and the bundle as its
 * initial data. The constructor registers a lifecycle observer that destroys that same view
 * through SchemeRouter when the owner is destroyed. getView, notifyPageRefresh and currentKitView
 * all work on the one cached instance.
 */
package com.ss.android.components_impl.lynx_impl

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.ss.android.components_impl.lynx_impl.utils.BaseHybridKitLifeCycle
import lib.common.base.CoroutineUtils
import lib.common.base.components.lynx.api.LynxOrigin
import lib.hybrid.kit.core.HybridKit
import lib.hybrid.kit.core.HybridKitParams
import lib.hybrid.kit.core.config.HybridKitConfig
import lib.hybrid.kit.core.data.HybridKitData
import lib.hybrid.kit.core.service.BridgeInfoSource
import lib.hybrid.kit.core.view.HybridKitView
import lib.hybrid.util.router.SchemeRouter
import org.json.JSONObject

class LynxCard constructor(
    lifecycleOwner: LifecycleOwner?, context: Context, url: String, channel: String, bundle: String,
    extraData: String, bridgeInfoList: List<BridgeInfo>?
) :
    LynxOrigin {

    /**
     * The bid is "ehi_" followed by the channel, so channel "home" gives "ehi_home"; it is passed
     * to the kit config through setBid.
     */
    private val bid = lazy {
        "ehi_${channel}"
    }

    private val kitView = lazy {
        val params = StringBuilder("hybrid://lynxview/?")
        if (!TextUtils.isEmpty(url)) {
            params.append("surl=")
                .append(Uri.encode(url).toString())
        }
        if (!TextUtils.isEmpty(channel)) {
            params.append("&channel=")
                .append(channel)
        }
        if (!TextUtils.isEmpty(bundle)) {
            params.append("&bundle=")
                .append(bundle)
        }
        val openUrl = params.toString()
        // Rebuilding through Uri.Builder adds dynamic=3 as a proper query parameter after whatever
        // the builder string held.
        val openUri = Uri.parse(openUrl).buildUpon().apply {
            appendQueryParameter("dynamic", "3")
        }.build()

        val hybridConfig = HybridKitConfig()
        val initialData = HybridKitData().apply {
            putString("lynxData", extraData)
            // The time is taken when the lazy block first runs, meaning on first view access, not
            // when the card is constructed.
            putLong("ehiOpenTime", System.currentTimeMillis())
            putString("scene", bundle)
        }
        hybridConfig.kitParams = HybridKitParams(initialData = initialData, openUri = openUri)
        // With a null list, no BridgeInfoSource service is registered on this config.
        if (bridgeInfoList != null) {
            hybridConfig.registerService(BridgeInfoSource::class.java, BridgeInfoProvider(bridgeInfoList))
        }
        hybridConfig.setBid(bid.value)

        HybridKit.instance.getHybridKitView(
            openUri.toString(),
            hybridConfig,
            context,
            object : BaseHybridKitLifeCycle(channel, bundle) {

            }
        )
    }

    init {
        // An explicit owner wins; otherwise one is looked up from the context, and if neither
        // exists no observer is added, so this card never destroys the view itself.
        val lifecycle = lifecycleOwner?.lifecycle ?: CoroutineUtils.findLifecycleOwner(context)?.lifecycle
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                kitView.value?.let { SchemeRouter.destroyKitView(it) }
            }
        }
        lifecycle?.addObserver(observer)
    }

    override fun notifyPageRefresh(data: JSONObject) {
        kitView.value?.sendEvent("app.notifyPageRefresh", data)
    }

    override fun getView(): View? {
        // load runs on every getView call, against the same lazily created view.
        kitView.value?.load()
        return kitView.value?.getRealView()
    }

    fun currentKitView(): HybridKitView? = kitView.value

}
