/*
 * Ties one view, or a Lynx background runtime with no view, to a single BridgeContext that holds
 * the dispatcher, protocols, monitors, platform and container id. init chooses the platform from
 * the view's runtime type: a LynxView gets a Lynx protocol, while a WebView gets a delegate plus
 * the web protocols picked by a bit mask. Every protocol in the context then has its init called.
 * Events go to each monitor first, with their failures caught, and then to every protocol. A
 * companion object keeps one process-wide SDK monitor, built at most once.
 */
package com.bytedance.sdk.xbridge.protocol

import android.content.Context
import android.view.View
import android.webkit.WebView

import com.bytedance.sdk.xbridge.auth.filter.IAuthFilter
import com.bytedance.sdk.xbridge.protocol.handler.BridgeDispatcher
import com.bytedance.sdk.xbridge.protocol.impl.lynx.LynxBridgeProtocol
import com.bytedance.sdk.xbridge.protocol.impl.lynx.LynxViewImpl
import com.bytedance.sdk.xbridge.protocol.impl.monitor.BDXBridgeSDKMonitor
import com.bytedance.sdk.xbridge.protocol.impl.monitor.IBridgeMonitor
import com.bytedance.sdk.xbridge.protocol.impl.web.BridgeWebViewDelegate
import com.bytedance.sdk.xbridge.protocol.impl.web.IESJSBridgeSupport
import com.bytedance.sdk.xbridge.protocol.impl.web.JSB2Impl
import com.bytedance.sdk.xbridge.protocol.impl.web.JSB3Impl
import com.bytedance.sdk.xbridge.protocol.impl.web.JSB4Impl
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeHandler
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeLifeClient
import com.bytedance.sdk.xbridge.protocol.interfaces.IWebViewStatusListener
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.zenlafen.tasm.LynxBackgroundRuntime
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewBuilder
import com.zenlafen.tasm.LynxBackgroundRuntimeOptions

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

class MagpieBridge {

    /**
     * The dispatcher is created here, so handlers can be registered before or after init;
     * registerHandler skips them silently if dispatcher is ever null.
     */
    private var mBridgeContext: BridgeContext = BridgeContext().apply {
        dispatcher = BridgeDispatcher()
    }

    fun getBridgeContext(): BridgeContext {
        return mBridgeContext
    }

    /**
     * Stays null until init receives a WebView.
     */
    fun getWebViewStatusListener(): IWebViewStatusListener? {
        return mBridgeContext.webview
    }

    fun addAuthFilter(filter: IAuthFilter) {
        mBridgeContext.getBridgeClient().addAuthFilter(filter)
    }

    fun bindLynxJSRuntime(lynxBackgroundRuntime: LynxBackgroundRuntime) {
        mBridgeContext.lynxBackgroundRuntime = lynxBackgroundRuntime
    }

    /**
     * A view that is neither LynxView nor WebView sets no platform and adds no protocol, yet still
     * inits existing protocols and sets containerId. For a WebView, a null mask registers no web
     * protocol. A mask of 5 (1 or 4) registers JSB4 and then JSB3.
     */
    fun init(view: View, containerId: String?, jsBridgeProtocols: Int? = null) {
        if (view is LynxView) {
            mBridgeContext.lynxView = view
            mBridgeContext.platform = XBridgePlatformType.LYNX
            mBridgeContext.registerProtocol(LynxBridgeProtocol(mBridgeContext))
        } else if (view is WebView) {
            mBridgeContext.webview = BridgeWebViewDelegate(view)
            mBridgeContext.platform = XBridgePlatformType.WEB
            jsBridgeProtocols?.let {
                registerProtocols(jsBridgeProtocols);
            }
        }

        // Loops over every protocol in the context, not just the ones added by this call, so
        // calling init again runs init on earlier protocols once more.
        for (p in mBridgeContext.protocols) {
            p.init()
        }
        mBridgeContext.containerId = containerId
    }

    fun init(
        view: View,
        containerId: String?,
        jsBridgeProtocols: Int? = null,
        bdxBridge: BDXBridge
    ) {
        // Set before delegating so the context already holds bdxBridge when the protocols run
        // init.
        mBridgeContext.bdxBridge = bdxBridge
        init(view, containerId, jsBridgeProtocols)
    }

    fun initLynxJSRuntime(
        containerId: String,
        options: LynxBackgroundRuntimeOptions,
        context: Context,
        bdxBridge: BDXBridge
    ) {
        mBridgeContext.bdxBridge = bdxBridge
        // Only this path sets bdxbridgeEnableXBridge; the view-based init leaves it unchanged.
        mBridgeContext.bdxbridgeEnableXBridge = true
        mBridgeContext.platform = XBridgePlatformType.LYNX
        mBridgeContext.registerProtocol(LynxBridgeProtocol(mBridgeContext))
        for (p in mBridgeContext.protocols) {
            p.init()
        }
        // containerId is assigned inside this call, after the protocols have run init.
        registerLynxJSRuntimeModule(options, containerId)
    }

    private fun registerLynxJSRuntimeModule(info: LynxBackgroundRuntimeOptions, containerId: String?) {
        val impl = LynxViewImpl(mBridgeContext)
        impl.initJSRuntime(info)
        mBridgeContext.containerId = containerId
    }

    fun registerHandler(handler: IBridgeHandler) {
        mBridgeContext.dispatcher?.registerHandler(handler)
    }

    fun registerIBridgeLifeClient(bridgeLifeClient: IBridgeLifeClient) {
        mBridgeContext.registerIBridgeLifeClient(bridgeLifeClient);
    }

    fun registerLynxModule(builder: LynxViewBuilder, containerId: String?) {
        val impl = LynxViewImpl(mBridgeContext)
        impl.init(builder)
        mBridgeContext.containerId = containerId
    }

    // Bit flags: 1 = JSB4, 8 = IES bridge, 2 = JSB2, 4 = JSB3
    private fun registerProtocols(jsBridgeProtocols: Int) {
        if ((jsBridgeProtocols and 1) == 1) {
            mBridgeContext.registerProtocol(JSB4Impl(mBridgeContext))
        }
        if ((jsBridgeProtocols and 8) == 8) {
            mBridgeContext.registerProtocol(IESJSBridgeSupport(mBridgeContext))
        }
        if ((jsBridgeProtocols and 2) == 2) {
            mBridgeContext.registerProtocol(JSB2Impl(mBridgeContext))
        }
        if ((jsBridgeProtocols and 4) == 4) {
            mBridgeContext.registerProtocol(JSB3Impl(mBridgeContext))
        }
    }

    fun registerMonitor(monitor: IBridgeMonitor) {
        mBridgeContext.monitor.add(monitor)
    }

    /**
     * A monitor that throws is printed and skipped, but an exception from a protocol's sendEvent
     * propagates and the remaining protocols get nothing.
     */
    fun sendEvent(event: String, data: JSONObject?) {
        for (m in mBridgeContext.monitor) {
            kotlin.runCatching {
                m.onBridgeEvent(event, data)
            }.onFailure {
                it.printStackTrace()
            }
        }
        for (p in mBridgeContext.protocols) {
            p.sendEvent(event, data)
        }
    }

    /**
     * The monitor step matches sendEvent; only the protocol call differs, going to
     * sendJSRuntimeEvent.
     */
    @Throws(JSONException::class)
    fun sendJSRuntimeEvent(event: String, data: JSONObject?) {
        for (m in mBridgeContext.monitor) {
            kotlin.runCatching {
                m.onBridgeEvent(event, data)
            }.onFailure {
                it.printStackTrace()
            }
        }
        for (p in mBridgeContext.protocols) {
            p.sendJSRuntimeEvent(event, data)
        }
    }

    companion object {
        @JvmField
        val hasInitMonitor = AtomicBoolean(false)

        var globalMonitor: BDXBridgeSDKMonitor? = null

        @Throws(JSONException::class)
        fun initSDKMonitor(
            context: Context,
            appInfo: BDXBridgeSDKMonitor.APPInfo4Monitor,
            reportURL: MutableList<String>,
            configURL: MutableList<String>
        ) {
            // compareAndSet lets only the first caller build the monitor. Later calls return at
            // once, even with different arguments.
            if (!hasInitMonitor.compareAndSet(false, true)) return
            globalMonitor = BDXBridgeSDKMonitor(context, appInfo, reportURL, configURL)
        }
    }
}
