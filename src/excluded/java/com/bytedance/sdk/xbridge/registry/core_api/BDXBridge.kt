/*
 * Wraps a MagpieBridge as a per-container bridge object that host code creates, initialises for a
 * view, a worker webview or a Lynx JS runtime, and later releases. Each init path fills a
 * BDXBridgeContextWrapper with the container id, this bridge and a container-id provider. It then
 * gives that wrapper to the inner bridge context's default call handler and registers the handler
 * with the inner bridge. After init, the registration methods forward to the default or business
 * call handler. Release dispatches the recorded close events, releases the handlers and downgrade
 * manager, and drops the container's registry cache. The companion holds switches that every
 * instance shares.
 */
package com.bytedance.sdk.xbridge.registry.core_api

import android.content.Context
import android.view.View
import com.bytedance.sdk.xbridge.auth.IPermissionConfigProvider
import com.bytedance.sdk.xbridge.auth.filter.IAuthFilter
import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository
import com.bytedance.sdk.xbridge.auth.secure.SecureAuthManager
import com.bytedance.sdk.xbridge.auth.secure.SecureJSBAuthConfig
import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.protocol.MagpieBridge
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult
import com.bytedance.sdk.xbridge.protocol.handler.BridgeFactoryManager
import com.bytedance.sdk.xbridge.protocol.handler.BridgeThreadDispatcher
import com.bytedance.sdk.xbridge.protocol.impl.errors.JSBErrorReportModel
import com.bytedance.sdk.xbridge.protocol.impl.interceptor.BridgeMockInterceptor
import com.bytedance.sdk.xbridge.protocol.impl.monitor.BDXBridgeSDKMonitor
import com.bytedance.sdk.xbridge.protocol.impl.monitor.IBridgeMonitor
import com.bytedance.sdk.xbridge.protocol.impl.worker.WorkerBridgeProtocol
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeCallback
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeLifeClient
import com.bytedance.sdk.xbridge.protocol.interfaces.IWebView
import com.bytedance.sdk.xbridge.protocol.interfaces.IWebViewStatusListener
import com.bytedance.sdk.xbridge.protocol.utils.LogUtils
import com.bytedance.sdk.xbridge.registry.core.BDXBridgeContextWrapper
import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeRegistryCacheManager
import com.bytedance.sdk.xbridge.registry.core.JSEventDelegate
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.api.IContainerIDProvider
import com.bytedance.sdk.xbridge.registry.core.api.IReleasable
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.IJSBDownGradeStrategy
import com.zenlafen.tasm.LynxBackgroundRuntime
import com.zenlafen.tasm.j0_2
import com.zenlafen.tasm.n_2
import org.json.JSONObject

/**
 * 核心组件
 */
class BDXBridge : IReleasable {

    /**
     * Hook run by getFreshABTest; onUpdate has an empty default body, so implementers override it
     * only if they need it.
     */
    interface BDXBridgeABTest {
        fun onUpdate() {}
    }

    companion object {
        /**
         * Holds one hook at most: setABTest replaces any earlier one, and while it is null
         * getFreshABTest does nothing.
         */
        private var test: BDXBridgeABTest? = null

        private var enableToast = false

        var isDebugEnv = false

        /**
         * 标记是否使用BDXBridge Lynx
         */
        var useBDXBridgeLynx = false

        /**
         * 标记是否使用BDXBridge Web
         */
        var useBDXBridgeWeb = false

        /**
         * Lives in the companion, so a single dispatcher value is shared by all instances rather
         * than kept per bridge.
         */
        var bridgeThreadDispatcher: BridgeThreadDispatcher = BridgeThreadDispatcher()

        /**
         * Read-only view of the private flag, which can only be changed through enableToast.
         */
        val toastSetting: Boolean
            get() = enableToast

        /**
         * Reads SecureAuthManager on every access instead of caching, so a value set by
         * updateSecureJSBConfig is seen at once.
         */
        val secureJSBConfig: SecureJSBAuthConfig
            get() = SecureAuthManager.secureJSBAuthConfig

        var noTokenUseUrl = true

        var reportAllTokenState = true

        val noAuthTokenPassUrlList = arrayListOf<String>()

        var iframeCallCanBePass = true

        var tokenHookerInitFailed = true

        val jsbErrorReportBlockList = arrayListOf<String>()

        /**
         * Starts with enable set to false on this shared object; callers must flip the flag to
         * turn it on.
         */
        val cancelCallbackConfig: CancelCallbackConfig = CancelCallbackConfig().apply {
            enable = false
        }

        /**
         * Forwards to BDXBridgeManager, so the listener is held there and not by any bridge
         * instance.
         */
        fun attachInitListener(listener: BridgeInitListener) {
            BDXBridgeManager.attachInitListener(listener)
        }

        fun enableJSBPermission(enable: Boolean) {
            PermissionConfigRepository.enablePermission = enable
        }

        fun enableToast(isEnable: Boolean) {
            enableToast = isEnable
        }

        fun getFreshABTest() {
            test?.onUpdate()
        }

        fun setABTest(abTest: BDXBridgeABTest) {
            test = abTest
        }

        /**
         * Adds each host to PermissionConfigRepository's shared set and never removes any, so
         * repeated calls accumulate hosts.
         */
        fun setGlobalSafeHost(safeHost: Set<String>) {
            safeHost.forEach {
                PermissionConfigRepository.safeHostSet.add(it)
            }
        }

        fun setPermissionConfigProvider(config: IPermissionConfigProvider) {
            PermissionConfigRepository.init(config)
        }

        /**
         * Like setGlobalSafeHost, this only adds names to the shared public method set and never
         * removes earlier ones.
         */
        fun setPublicMethod(methods: Set<String>) {
            methods.forEach {
                PermissionConfigRepository.publicMethodSet.add(it)
            }
        }

        /**
         * 更新SecureJSB配置
         **/
        fun updateSecureJSBConfig(secureJSBAuthConfig: SecureJSBAuthConfig) {
            SecureAuthManager.secureJSBAuthConfig = secureJSBAuthConfig
        }

        /**
         * Stays null until some caller assigns it; nothing in this class writes it.
         */
        var bridgeFactoryManager: BridgeFactoryManager? = null
    }

    /**
     * Written only through setCustomAuthChecker; nothing in this class reads it.
     */
    internal var customAuthChecker: CustomAuthenticationChecker? = null
    /**
     * Each instance owns its own MagpieBridge, and bridgeContext along with most calls below
     * delegate to it.
     */
    internal val innerBridge: MagpieBridge = MagpieBridge()
    /**
     * Per-instance strategies, handed to the default call handler by the view and Lynx runtime
     * init paths.
     */
    internal var downGradeManager: DownGradeManager = DownGradeManager()

    @JvmField
    val TAG = "BDXBridge"

    /**
     * The init methods fill this context object with container id, view, event delegates and this
     * bridge, then pass it to call handlers.
     */
    private val bridgeSdkContext = BDXBridgeContextWrapper()

    /**
     * Pairs of bridge name and params, collected by addClosedEventObserver and dispatched in
     * dealWithCloseEvent; the list is never cleared, so a second release dispatches them again.
     */
    private val closedSubscribers = mutableListOf<Pair<String, JSONObject>>()

    /**
     * Read through to innerBridge on every access rather than stored here.
     */
    val bridgeContext: BridgeContext
        get() = innerBridge.bridgeContext

    fun addAuthFilter(filter: IAuthFilter) {
        innerBridge.addAuthFilter(filter)
    }

    fun addClosedEventObserver(bridgeNames: List<String>, params: List<JSONObject>) {
        // Loops over bridgeNames indices and reads params by the same index, so params must be at
        // least as long as bridgeNames. For example, names [a, b] with params [p] adds a and then
        // throws IndexOutOfBoundsException at index 1. Extra params are ignored.
        for (index in bridgeNames.indices) {
            closedSubscribers.add(Pair(bridgeNames[index], params[index]))
        }
    }

    fun bindLynxJSRuntime(lynxBackgroundRuntime: LynxBackgroundRuntime) {
        innerBridge.bindLynxJSRuntime(lynxBackgroundRuntime)
    }

    fun bindWithBusinessNamespace(namespace: String) {
        // Makes a new handler on each call and overwrites any previous business handler in the
        // context, so methods registered on the old handler are no longer reached through
        // bridgeContext.
        val handler = BusinessCallHandler(namespace)
        handler.setBridgeContext(this.bridgeSdkContext)
        bridgeContext.businessCallHandler = handler
    }

    fun getBridgeSDKContext(): IBDXBridgeContext {
        return bridgeSdkContext
    }

    fun getErrorReportModel(): JSBErrorReportModel {
        return innerBridge.bridgeContext.errorReportModel
    }

    /**
     * Can be null, for example when no webview has been set on the context.
     */
    fun getWebViewStatusListener(): IWebViewStatusListener? {
        return innerBridge.bridgeContext.webview
    }

    /**
     * Standard Bridge初始化
     * @param view
     * @param containerId 标示符，用于绑定命名空间
     * @param enableLegacy 是否兼容老的JSB
     */
    @JvmOverloads
    fun init(
        view: View,
        containerId: String?,
        enableLegacy: Boolean = false,
    ) {
        // The protocol value defaults to 17, and enableLegacy switches it to 27 before the call
        // goes to the Int overload.
        var jsBridgeProtocols = 17
        if (enableLegacy) {
            jsBridgeProtocols = 27
        }
        init(view, containerId, jsBridgeProtocols)
    }


    /**
     * Standard Bridge初始化
     * @param view
     * @param containerId        标示符，用于绑定命名空间
     * @param jsBridgeProtocols  协议
     */
    fun init(view: View, containerId: String?, jsBridgeProtocols: Int) {


        // Maps the view to this bridge in BDXBridgeManager; release removes the mapping through
        // BDXBridgeManager.remove.
        BDXBridgeManager.insert(view, this)
        innerBridge.init(
            view, containerId,
            jsBridgeProtocols, this
        )

        // Registered through registerWeakObject, while the delegates and provider below use
        // registerObject.
        bridgeSdkContext.registerWeakObject(
            BridgeContext::class.java, innerBridge.bridgeContext
        )
        bridgeSdkContext.setContainerID(containerId)
        bridgeSdkContext.setView(view)
        bridgeSdkContext.setBDXBridge(this)

        // On the view path, delegate events go to sendEvent; the Lynx runtime path routes them to
        // sendJSRuntimeEvent instead.
        bridgeSdkContext.setJSEventDelegate(object : JSEventDelegate {
            override fun sendJSEvent(eventName: String, params: JSONObject?) {
                sendEvent(eventName, params)
            }

        })

        bridgeSdkContext.registerObject(
            IDLXBridgeMethod.JSEventDelegate::class.java,
            object : IDLXBridgeMethod.JSEventDelegate {
                override fun sendJSEvent(eventName: String, params: Map<String, Any?>?) {
                    // Map params are converted with Utils.mapToJSON, and null params become an
                    // empty JSONObject, so sendEvent gets an object from this delegate.
                    sendEvent(eventName, params?.let { Utils.mapToJSON(it) } ?: JSONObject())
                }
            })

        bridgeSdkContext.registerObject(
            IContainerIDProvider::class.java,
            object : IContainerIDProvider {
                override fun provideContainerID(): String? {
                    // Returns the containerId captured at init, not whatever id the wrapper holds
                    // later.
                    return containerId
                }
            })

        // The handler gets the wrapper only after the steps above have filled it, then it is
        // registered with the inner bridge.
        val defaultCallHandler = bridgeContext.defaultCallHandler
        defaultCallHandler.setBridgeContext(bridgeSdkContext)
        defaultCallHandler.setDowngradeManager(downGradeManager)
        innerBridge.registerHandler(defaultCallHandler)
    }

    /**
     * Worker初始化
     * @param view
     * @param containerId 标示符，用于绑定命名空间
     */

    fun init(view: IWebView, containerId: String? = null) {
        // Worker init sets up the inner bridge context directly instead of calling
        // innerBridge.init, and it never inserts this bridge into BDXBridgeManager.
        val bridgeContext = innerBridge.bridgeContext
        bridgeContext.webview = view
        bridgeContext.registerProtocol(WorkerBridgeProtocol(bridgeContext))
        // Runs init on every protocol the context holds, including any registered before this
        // call, not only the worker protocol just added.
        for (protocol in bridgeContext.protocols) {
            protocol.init()
        }
        bridgeContext.containerId = containerId
        // Marking the platform as Worker makes dealWithCloseEvent tag close calls with
        // PlatForm.Worker.
        bridgeContext.platform = XBridgePlatformType.Worker
        bridgeContext.errorReportModel.putJsbExtension("containerId", containerId)

        bridgeSdkContext.setContainerID(containerId)
        bridgeSdkContext.setBDXBridge(this)
        bridgeSdkContext.registerObject(
            IContainerIDProvider::class.java,
            object : IContainerIDProvider {
                override fun provideContainerID(): String? {
                    return containerId
                }
            })

        // Reads the bridgeContext property, which goes through innerBridge to the same context as
        // the local variable above.
        val defaultCallHandler = this.bridgeContext.defaultCallHandler
        defaultCallHandler.setBridgeContext(bridgeSdkContext)
        innerBridge.registerHandler(defaultCallHandler)
    }

    fun initSDKMonitor(
        context: Context,
        appInfo: BDXBridgeSDKMonitor.APPInfo4Monitor,
        reportURL: List<String>,
        configURL: List<String>,
    ) {
        // Forwards to a MagpieBridge companion call, so the monitor is set up there rather than on
        // this instance.
        MagpieBridge.initSDKMonitor(context, appInfo, reportURL, configURL)
    }

    fun isBusinessIDLXBridgeExists(
        name: String,
        platformType: XBridgePlatformType = XBridgePlatformType.ALL
    ): Boolean {
        // Returns false when the namespace is null or empty, without asking the handler; a null
        // business handler also gives false through the == true check.
        val namespace = bridgeContext.getNamespace()
        if (namespace.isNullOrEmpty()) {
            return false
        }

        val businessCallHandler = bridgeContext.businessCallHandler
        return businessCallHandler?.isBridgeExists(name, platformType) == true
    }

    /**
     * Lynx JS Runtime初始化
     * @param containerId 标示符，用于绑定命名空间
     * @param options
     * @param context
     */

    fun prepareLynxJSRuntime(
        containerId: String,
        options: n_2,
        context: Context
    ) {
        // Keyed by containerId, since this path has no view to key on.
        BDXBridgeManager.insert(containerId, this)
        innerBridge.initLynxJSRuntime(containerId, options, context, this)
        bridgeSdkContext.registerWeakObject(
            BridgeContext::class.java,
            innerBridge.bridgeContext
        )
        bridgeSdkContext.setContainerID(containerId)
        bridgeSdkContext.setBDXBridge(this)

        bridgeSdkContext.setJSEventDelegate(object : JSEventDelegate {
            override fun sendJSEvent(eventName: String, params: JSONObject?) {
                // On the runtime path, delegate events go to sendJSRuntimeEvent instead of
                // sendEvent.
                this@BDXBridge.sendJSRuntimeEvent(eventName, params)
            }

        })

        bridgeSdkContext.registerObject(
            IDLXBridgeMethod.JSEventDelegate::class.java,
            object : IDLXBridgeMethod.JSEventDelegate {
                override fun sendJSEvent(eventName: String, params: Map<String, Any?>?) {
                    sendJSRuntimeEvent(eventName, params?.let { Utils.mapToJSON(it) } ?: JSONObject())
                }
            }
        )

        bridgeSdkContext.registerObject(
            IContainerIDProvider::class.java,
            object : IContainerIDProvider {
                override fun provideContainerID(): String? {
                    return containerId
                }
            }
        )

        val defaultCallHandler = bridgeContext.defaultCallHandler
        defaultCallHandler.setBridgeContext(bridgeSdkContext)
        defaultCallHandler.setDowngradeManager(downGradeManager)
        innerBridge.registerHandler(defaultCallHandler)
    }

    fun registerBusinessIDLXBridge(
        clazz: Class<out IDLXBridgeMethod>,
        scope: XBridgePlatformType = XBridgePlatformType.ALL
    ) {
        // A null namespace skips registration without any signal. Unlike
        // isBusinessIDLXBridgeExists, an empty namespace still goes ahead, and a null business
        // handler makes the call do nothing.
        val namespace = bridgeContext.getNamespace()
        if (namespace != null) {
            bridgeContext.businessCallHandler?.registerMethod(clazz, scope)
        }
    }

    /**
     * 注册普通的Bridge
     * @param bridge
     * @param platformType
     */
    fun registerCompatBridge(
        bridge: IDLXBridgeMethod,
        platformType: XBridgePlatformType = XBridgePlatformType.ALL
    ) {
        val defaultCallHandler = bridgeContext.defaultCallHandler
        // Registers a ready instance rather than a class, always on the default handler, whether
        // or not a business namespace is bound.
        defaultCallHandler.registerCompactBridge(bridge, platformType)
    }

    /**
     * 注册一个JSB降级处理逻辑
     */
    fun registerDownGradeStrategy(name: String, strategy: IJSBDownGradeStrategy) {
        // Also records the name in the error report extras; unRegisterDownGradeStrategy does not
        // touch that entry.
        downGradeManager.registerDownGradeStrategy(name, strategy)
        innerBridge.bridgeContext.errorReportModel.putJsbExtension(
            "registerDownGradeStrategy",
            name
        )
    }

    /**
     * 初始化回调
     * @param bridgeLifeClient
     */
    fun registerIBridgeLifeClient(bridgeLifeClient: IBridgeLifeClient) {
        innerBridge.registerIBridgeLifeClient(bridgeLifeClient)
    }

    /**
     * bridge的拦截器
     * @param interceptor
     */
    fun registerJSBMockInterceptor(interceptor: BridgeMockInterceptor) {
        // Replaces any interceptor set before, because the context holds only one.
        bridgeContext.jsbMockInterceptor = interceptor
    }

    /**
     * 注册本地IDL方法
     * @param clazz
     * @param scope
     */
    fun registerLocalIDLMethod(
        clazz: Class<out IDLXBridgeMethod>?,
        scope: XBridgePlatformType = XBridgePlatformType.ALL
    ) {
        val defaultCallHandler = bridgeContext.defaultCallHandler
        // clazz is nullable here and goes to the default handler unchanged.
        defaultCallHandler.registerLocalIDLMethod(clazz, scope)
    }

    fun registerLynxModule(
        builder: j0_2,
        containerId: String?
    ) {
        innerBridge.registerLynxModule(builder, containerId)
    }

    fun registerMonitor(monitor: IBridgeMonitor) {
        innerBridge.registerMonitor(monitor)
    }

    override fun release() {
        // Runs before the handlers' onRelease calls, so the close calls are dispatched while the
        // handlers have not yet been released.
        dealWithCloseEvent()

        innerBridge.bridgeContext.defaultCallHandler.onRelease()
        innerBridge.bridgeContext.businessCallHandler?.onRelease()
        innerBridge.bridgeContext.errorReportModel.putJsbExtension("release", "true")
        downGradeManager.release()
        BDXBridgeManager.remove(this)
        // The registry cache is dropped only when a container id was set; with a null id it is
        // left alone.
        bridgeSdkContext.getContainerID()?.let {
            IDLXBridgeRegistryCacheManager.unregisterIDLXBridgeRegistryCache(
                it
            )
        }
    }

    fun sendEvent(event: String, data: JSONObject?) {
        innerBridge.sendEvent(event, data)
    }

    fun sendJSRuntimeEvent(eventName: String, jsonObject: JSONObject?) {
        innerBridge.sendJSRuntimeEvent(eventName, jsonObject)
    }

    fun setCustomAuthChecker(checker: CustomAuthenticationChecker) {
        customAuthChecker = checker
    }

    /**
     * 注销降级逻辑处理
     * @param name
     */
    fun unRegisterDownGradeStrategy(name: String) {
        downGradeManager.unRegisterDownGradeStrategy(name)
    }

    private fun dealWithCloseEvent() {
        // Each subscriber becomes a BridgeCall in the DEFAULT namespace, using the current
        // platform; nothing is sent while no dispatcher is set.
        closedSubscribers.forEach { pair ->
            var form = BridgeCall.PlatForm.Other
            // Platforms not listed keep PlatForm.Other. For example, a LYNX context gives
            // PlatForm.Lynx, while ALL stays Other.
            when (bridgeContext.platform) {
                XBridgePlatformType.LYNX -> form = BridgeCall.PlatForm.Lynx
                XBridgePlatformType.WEB -> form = BridgeCall.PlatForm.Web
                XBridgePlatformType.Worker -> form = BridgeCall.PlatForm.Worker
                XBridgePlatformType.SDUI -> form = BridgeCall.PlatForm.SDUI
            }
            val dispatcher = bridgeContext.dispatcher
            if (dispatcher != null) {
                val call = BridgeCall(bridgeContext)
                call.bridgeName = pair.first
                call.params = pair.second
                call.nameSpace = "DEFAULT"
                call.platform = form
                // With no webview, the url falls back to an empty string.
                call.setUrl(bridgeContext.webview?.getUrl() ?: "")

                // The callback only logs, so the result of each close call has no effect on the
                // rest of release.
                dispatcher.onDispatchBridgeMethod(call, object : IBridgeCallback {
                    override fun onBridgeResult(
                        result: BridgeResult,
                        call: BridgeCall?,
                        modelBuilder: BDXBridgeSDKMonitor.MonitorModel.Builder?
                    ) {
                        LogUtils.d(
                            TAG,
                            "dealWithCloseEvent, bridgeName: " + pair.first + "}, result: $result"
                        )
                    }
                }, bridgeContext, null)
            }
        }
    }

}
