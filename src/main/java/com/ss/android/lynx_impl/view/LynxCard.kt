package com.ss.android.lynx_impl.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import bridgecontext.LynxBridgeContext
import bridge.adapter.BridgeInfoProvider
import com.bytedance.lynx.hybrid.HybridKit
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.lynx_core.bridge.share.LynxShareDataJSBAdapter
import com.ss.android.lynx_core.utils.BaseLynxLifeCycle
import com.ss.android.lynx_core.utils.BridgeModuleParser
import com.ss.android.lynx_core.utils.LynxUrlUtils
import com.ss.android.service.lynx.LynxContextProvider
import com.ss.android.service.lynx.LynxDevTracker
import com.ss.android.service.lynx.LynxPageView
import deviceprofile.DeviceProfileServiceProxy
import app.common.ErrorInfo
import app.common.HybridKitView
import lynxdata.LynxInitData
import bridge.BridgeEventHandler
import flutter.service.FlutterServiceDelegate as LanguageServiceProxy
import org.json.JSONObject
import schema.HybridSchemaParser

class LynxCard(
    lifecycleOwner: LifecycleOwner?,
    context: Context,
    url: String,
    channel: String,
    bundle: String,
    extraData: String,
    bridgeEventHandler: BridgeEventHandler?,
    data: LiveData<Boolean>?,
) : LynxPageView, LynxContextProvider {
    /**
     * Set only by onLoadFinish; a failed load leaves it false, so canGoBack answers false.
     */
    var ready = false

    override fun getLynxContext(): HybridKitView? {
        return kitView
    }

    /**
     * Shared by the load callback and the bridge context, so load errors and bridge calls report
     * to the same tracker.
     */
    val devTracker = LynxDevTracker(data, lifecycleOwner)

    /**
     * Derived from channel on first use, e.g. channel "math" gives "ehi_math"; it is assigned into
     * the hybrid context when kitView is built.
     */
    private val bid by lazy {
        "ehi_$channel"
    }

    companion object {}

    /** The card's view, to be added to a host layout. */
    fun cardView(): View = getView()!!

    /**
     * Each call asks the kit view to load before returning its view; cardView throws when this
     * returns null.
     */
    override fun getView(): View? {
        kitView?.load()
        return kitView?.getView()
    }


    /**
     * Prefers the passed owner's lifecycle, else one found from context; when both are null no
     * destroy observer is added.
     */
    val lifecycle: Lifecycle? =
        lifecycleOwner?.lifecycle ?: ViewContextUtils.findLifecycleOwner(context)?.lifecycle

    init {
        lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                kitView?.destroy(true)
            }
        })
    }

    /**
     * Built once on first access; if the creation call returns null, kitView stays null and every
     * forwarding method becomes a no-op.
     */
    val kitView: HybridKitView? by lazy {

        val builder = StringBuilder("hybrid://lynxview/?")
        if (!TextUtils.isEmpty(url)) {
            builder.append("surl=").append(Uri.encode(url))
        }

        if (!TextUtils.isEmpty(channel)) {
            builder.append("&channel=").append(channel)
        }

        if (!TextUtils.isEmpty(bundle)) {
            builder.append("&bundle=").append(bundle)
        }

        // The dynamic-param string is used to create the view, while the schema parser reads the
        // plain built string.
        val uri = LynxUrlUtils.withDynamicParam(builder.toString())
        val schemaParam = HybridSchemaParser.parse(builder.toString())

        val hybridContext = HybridContext().apply {
            g = LynxKitInitParams(
                LynxInitData().apply {
                    // Init data carries the raw extraData, the open time in epoch milliseconds and
                    // the bundle as scene.
                    put("lynxData", extraData)
                    put("ehiOpenTime", System.currentTimeMillis())
                    put("scene", bundle)
                }, uri
            ).also {
                it.t = schemaParam
                it.c?.templateData?.f()
            }
            h(
                BridgeInfoProvider::class.java,
                LynxShareDataJSBAdapter(this@LynxCard.lifecycle, this@LynxCard)
            )
            // Language and locale get the same tag; deviceScore falls back to 0.0f when no stored
            // score exists.
            h.put("appLanguage", LanguageServiceProxy.getStarlingTag())
            h.put("appLocale", LanguageServiceProxy.getStarlingTag())
            h.put("safeAreaHeight", 0)
            h.put("abGroupConfig", CommonSP.abGroupConfig)
            h.put("deviceScore", DeviceProfileServiceProxy.getDeviceScoreFromSp() ?: 0.0f)
            e = bid
        }
        HybridKit.a(uri.toString(), hybridContext, context, object :
            BaseLynxLifeCycle(
                channel, bundle, devTracker
        ) {
            override fun onLoadFinish(hybridKitView: HybridKitView) {
                super.onLoadFinish(hybridKitView)
                this@LynxCard.ready = true
            }

            override fun onLoadFailed(
                view: HybridKitView,
                url: String,
                hybridKitError: ErrorInfo
            ) {
                super.onLoadFailed(view, url, hybridKitError)
                // Reports code 1 with the bundle, the error message or "" when it is missing, and
                // the source "container".
                devTracker?.reportLoadError(1,
                    bundle ?: "", hybridKitError.errorMessage ?: "", "container")
            }
        })?.also { hybridKitView ->
            hybridKitView.getView()?.also { it ->
                val bridgeMethodList =
                    BridgeModuleParser.createBridgeMethodList(LynxBridgeContext(bridgeEventHandler, bundle, devTracker), it)
                // Bridge methods are built for the created view and registered one by one; nothing
                // is registered when the view or the list is null.
                if (bridgeMethodList != null) {
                    for (method in bridgeMethodList) {
                        XBridge.registerCompatBridge(it, method)
                    }
                }
            }
        }
    }

    override fun canGoBack(): Boolean {
        return ready
    }

    override fun onResume() {
        kitView?.setActive(true)
    }

    override fun onPause() {

    }

    override fun release() {
        kitView?.load()
    }

    override fun loadUrl(url: String) {
        kitView?.reload()
    }

    override fun reload() {

    }

    override fun stop() {

    }

    override fun getErrorView(): View? {
        return null
    }

    override fun sendEvent(eventName: String, args: List<*>) {
    }

    /**
     * Forwards the JSON to the page as the app.notifyPageRefresh event.
     */
    override fun updateData(data: JSONObject) {
        kitView?.sendEvent("app.notifyPageRefresh", data)
    }
}
