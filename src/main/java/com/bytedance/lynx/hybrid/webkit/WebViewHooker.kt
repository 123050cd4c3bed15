/*
 * Installs reflection proxies so that calls the framework makes into each new WebView's provider
 * can be intercepted. hookWebViewProvider runs once: it resolves the reflected classes, methods
 * and field, then swaps the factory's cached provider for a WebViewFactoryHandler proxy. That
 * proxy wraps every createWebView result in a WebViewProviderHandler, unless the view's context
 * class matches a settings exclusion, and caches CookieManager results. Each provider handler
 * routes navigation, JavaScript and client calls to a WebViewProviderExt and installs holder
 * clients, recorded per view in the weak maps. MyInvocationHandler builds each proxy from the
 * interfaces of the wrapped object's class chain.
 */
package com.bytedance.lynx.hybrid.webkit

import android.content.Context
import android.os.SystemClock
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import com.bytedance.lynx.hybrid.webkit.WebViewProviderExt.METHOD
import com.ss.android.business.web.ttp_hook.WebHookLog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

object WebViewHooker {

    /**
     * Set by the first hookWebViewProvider call before any work, so every later call returns at
     * once, even when the first one failed.
     */
    @JvmField
    val initialized = AtomicBoolean(false)
    /**
     * While null, createWebView hooks every WebView; any non-null value turns on the context
     * exclusion check.
     */
    @JvmField
    var hookTarget: HookTarget? = null

    /**
     * Weak keys and weak values, so neither a WebView nor the holder client installed for it at
     * init is kept alive by this map; a view passed as null is stored under the null key.
     */
    @JvmField
    val webViewClients = WeakHashMap<WebView?, WeakReference<WebViewClient>>()

    @JvmField
    val webChromeClients = WeakHashMap<WebView?, WeakReference<WebChromeClient>>()

    /**
     * Example: a second call finds initialized already true and returns. Otherwise it marks
     * PROVIDER progress, fetches the current provider and writes the proxy into the static field
     * that later framework lookups read. Exceptions are printed and swallowed, and initialized
     * stays true, so no retry happens.
     */
    @JvmStatic
    fun hookWebViewProvider(application: BaseApplication) {
        try {
            if (initialized.getAndSet(true)) {
                return
            }
            val context: Context = application.applicationContext

            resolveReflectionMembers()

            WebViewInitializeModel.updateProgress(
                true,
                WebViewInitializeModel.InitializationProgress.PROVIDER
            )

            val startTime = System.currentTimeMillis()
            // getProvider is static, hence the null receiver; if resolveReflectionMembers failed
            // to set it, the !! throws and the catch below absorbs it.
            val origin = getProviderMethod!!.invoke(null)
            // The proxy is null when origin is null or implements no interfaces.
            val proxy = WebViewFactoryHandler(origin).proxy
            providerInstanceField!!.set(null, proxy)
            val endTime = System.currentTimeMillis()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks the classes up by name and makes each member accessible so non-public ones can be
     * invoked. An exception at any step is printed and stops the rest, leaving the members after
     * it null.
     */
    @JvmStatic
    fun resolveReflectionMembers() {
        try {
            webViewProviderClass = Class.forName("android.webkit.WebViewProvider")
            webViewFactoryClass = Class.forName("android.webkit.WebViewFactory")
            val webViewFactoryProviderStaticsClass =
                Class.forName("android.webkit.WebViewFactoryProvider\$Statics")

            // getMethod finds public methods, inherited ones included, while getDeclaredField and
            // getDeclaredMethod below search the factory class itself, non-public members
            // included.
            setWebViewClientMethod = webViewProviderClass!!.getMethod(
                "setWebViewClient",
                WebViewClient::class.java
            )
            setWebViewClientMethod!!.setAccessible(true)

            setWebChromeClientMethod = webViewProviderClass!!.getMethod(
                "setWebChromeClient",
                WebChromeClient::class.java
            )
            setWebChromeClientMethod!!.setAccessible(true)

            providerInstanceField = webViewFactoryClass!!.getDeclaredField("sProviderInstance")
            providerInstanceField!!.setAccessible(true)

            getProviderMethod = webViewFactoryClass!!.getDeclaredMethod("getProvider")
            getProviderMethod!!.setAccessible(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Filled by resolveReflectionMembers and read by both handlers; each stays null until its
     * lookup succeeds.
     */
    @JvmField
    var webViewProviderClass: Class<*>? = null
    @JvmField
    var webViewFactoryClass: Class<*>? = null
    @JvmField
    var providerInstanceField: Field? = null
    @JvmField
    var getProviderMethod: Method? = null
    @JvmField
    var setWebViewClientMethod: Method? = null
    @JvmField
    var setWebChromeClientMethod: Method? = null

    /**
     * One instance per hooked WebView, dispatching purely by method name. The framework must call
     * init first: the holders and providerExt are created there, and the branches that use them
     * fail on !! before that.
     */
    class WebViewProviderHandler(origin: Any?, webView: WebView?) :
        MyInvocationHandler(origin) {
        val webView: WebView?
        var webViewClientHolder: WebViewClientHolder? = null
        var webChromeClientHolder: WebChromeClientHolder? = null
        var providerExt: WebViewProviderExt? = null

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            val methodName = method.name
            // The app's client is kept in the holder instead of reaching the real provider, which
            // keeps the holder installed at init. Null becomes DEFAULT_CLIENT and the getter maps
            // it back, so setWebViewClient(null) followed by getWebViewClient() returns null.
            if ("setWebViewClient" == methodName) {
                webViewProviderClass
                webViewClientHolder!!.webViewClient =
                    if (args!![0] == null) WebViewClientHolder.DEFAULT_CLIENT else args[0] as WebViewClient
                return null
            } else if ("getWebViewClient" == methodName) {
                val client = webViewClientHolder!!.webViewClient
                return if (client !== WebViewClientHolder.DEFAULT_CLIENT) client else null
            } else if ("setWebChromeClient" == methodName) {
                webViewProviderClass
                webChromeClientHolder!!.webChromeClient =
                    if (args!![0] == null) WebChromeClientHolder.DEFAULT_CLIENT else args[0] as WebChromeClient
                return null
            } else if ("getWebChromeClient" == methodName) {
                val client = webChromeClientHolder!!.webChromeClient
                return if (client !== WebChromeClientHolder.DEFAULT_CLIENT) client else null
            } else if ("init" == methodName) {
                // Records the reflected init Method on METHOD.INIT, then hands init's two
                // arguments, a map and a boolean, to providerExt, which is given the real provider
                // and the view.
                METHOD.INIT.bind(method)
                providerExt = WebViewProviderExt().apply {
                    origin = real
                    webView = this@WebViewProviderHandler.webView
                }
                val startTime = SystemClock.elapsedRealtime()
                providerExt!!.initialize(args!![0] as MutableMap<Any, Any>?, args[1] as Boolean)
                webViewProviderClass
                // Holders are created and set on the real provider through reflection after
                // initialize returns, so the real provider only ever calls the holders, which
                // carry the clients the app sets.
                webViewClientHolder = WebViewClientHolder()
                webChromeClientHolder = WebChromeClientHolder()
                setWebViewClientMethod!!.invoke(real, webViewClientHolder)
                setWebChromeClientMethod!!.invoke(real, webChromeClientHolder)
                webViewClients[webView] = WeakReference<WebViewClient>(webViewClientHolder)
                webChromeClients[webView] = WeakReference<WebChromeClient>(webChromeClientHolder)
                return null
            } else if ("loadUrl" == methodName) {
                webViewProviderClass
                val parameterTypes = method.parameterTypes
                if (parameterTypes.size == 1 && parameterTypes[0] == String::class.java) {
                    METHOD.LOAD_URL_1.bind(method)
                    providerExt!!.loadUrl(args!![0] as String)
                    return null
                } else if (parameterTypes.size == 2 && parameterTypes[0] == String::class.java && parameterTypes[1] == MutableMap::class.java) {
                    METHOD.LOAD_URL_2.bind(method)
                    providerExt!!.loadUrlWithHeaders(args!![0] as String, args[1] as MutableMap<Any, Any>?)
                    return null
                }
            } else if ("addJavascriptInterface" == methodName) {
                METHOD.ADD_JAVASCRIPT_INTERFACE.bind(method)
                providerExt!!.addJavascriptInterface(args!![0], args[1] as String?)
                return null
            } else if ("destroy" == methodName) {
                METHOD.DESTROY.bind(method)
                providerExt!!.destroy()
                return null
            } else if ("reload" == methodName) {
                METHOD.RELOAD.bind(method)
                providerExt!!.reload()
                return null
            } else if ("goBack" == methodName) {
                METHOD.GO_BACK.bind(method)
                providerExt!!.goBack()
                return null
            } else if ("canGoBack" == methodName) {
                METHOD.CAN_GO_BACK.bind(method)
                // The proxy returns the extension's answer in place of the real provider's.
                return providerExt!!.canGoBack()
            } else if ("goForward" == methodName) {
                METHOD.GO_FORWARD.bind(method)
                providerExt!!.goForward()
                return null
            } else if ("canGoForward" == methodName) {
                METHOD.CAN_GO_FORWARD.bind(method)
                return providerExt!!.canGoForward()
            } else if ("evaluateJavaScript" == methodName) {
                METHOD.EVALUATE_JAVASCRIPT.bind(method)
                providerExt!!.evaluateJavaScript(args!![0] as String, args[1] as ValueCallback<String>?)
                return null
            } else if ("loadData" == methodName) {
                // Like setDataDirectorySuffix and getStatics in the factory handler, these
                // branches do nothing and fall through to the plain forward.
                webViewProviderClass
            } else if ("loadDataWithBaseURL" == methodName) {
                webViewProviderClass
            } else if ("stopLoading" == methodName) {
                METHOD.STOP_LOADING.bind(method)
                providerExt!!.stopLoading()
                return null
            }
            // Forwards every call not handled above to the real provider; a null argument array,
            // as for no-argument methods, is replaced by an empty one for the spread. A failure
            // inside the real method arrives wrapped in InvocationTargetException.
            return method.invoke(real, *args ?: arrayOf<Any>())

        }

        init {
            this.webView = webView
        }
    }

    /**
     * Wraps the framework's provider; only createWebView and getCookieManager are changed, the
     * rest is forwarded.
     */
    class WebViewFactoryHandler(origin: Any?) : MyInvocationHandler(origin) {
        var cookieHolder: CookieManagerPair? = null

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            val methodName = method.name
            // hookCheck is true when hookTarget or the context is null; otherwise false when the
            // context's class name contains any trimmed non-blank entry of excludeActivityList.
            // Example: entry " Splash " excludes a context class ending in SplashActivity; blank
            // entries and a null list exclude nothing.
            if ("createWebView" == methodName) {
                val webView = args!![0] as WebView?

                val hookCheck = hookTarget?.let { target ->
                    val context: Context? = webView!!.context
                    if (context == null) {
                        true
                    } else {
                        context.javaClass.name.let { contextClass ->
                            val disableHoosSetting =
                                SettingManagerDelegator.webviewHookSetting().excludeActivityList ?: emptyList()
                            val canHookWebview = disableHoosSetting.none { disabled ->
                                val sanitizedString = disabled.trim()
                                sanitizedString.isNotEmpty() && contextClass.contains(sanitizedString)
                            }
                            if (!canHookWebview) {
                                WebHookLog.logInfo(
                                    "WebViewHook",
                                    "skip web view hook for context: $contextClass"
                                )
                            }
                            canHookWebview
                        }
                    }
                } ?: true

                // Excluded views receive the real provider unproxied, so no handler or map entry
                // exists for them.
                if (!hookCheck) {
                    return method.invoke(this.real, *args ?: arrayOf<Any>())
                }

                val origin = this.real
                val startTime = SystemClock.elapsedRealtime()
                webViewProviderClass
                // Progress is set to ALL before the real createWebView; the getCookieManager
                // branch reads it to decide whether to fetch the wrapped manager.
                WebViewInitializeModel.updateProgress(
                    true,
                    WebViewInitializeModel.InitializationProgress.ALL
                )
                val originWebViewImpl = method.invoke(origin, *args ?: arrayOf<Any>())
                var webViewIn: WebView? = null
                val obj = args[0]
                if (obj is WebView) {
                    webViewIn = obj
                }
                // If args[0] is not a WebView, the handler gets a null view and its map entries
                // fall under the null key.
                val webViewProviderHandler = WebViewProviderHandler(originWebViewImpl, webViewIn)
                return webViewProviderHandler.proxy
            } else if ("setDataDirectorySuffix" == methodName) {
                webViewProviderClass
            } else if ("getCookieManager" == methodName) {
                // Example: a call while progress is still at START caches the framework manager
                // with no wrapped one and returns it. After progress moves past START, the next
                // call fetches the wrapped manager once, copies an enabled accept-cookie flag onto
                // it, and every later call returns that.
                if (cookieHolder == null) {
                    val originCookie =
                        method.invoke(this.real, *args ?: arrayOf<Any>()) as CookieManager?

                    var wrappedCookie: CookieManager? = null
                    if (WebViewInitializeModel.currentProgress.ordinal > WebViewInitializeModel.InitializationProgress.START.ordinal) {
                        webViewProviderClass
                        wrappedCookie =
                            method.invoke(this.real, *args ?: arrayOf<Any>()) as CookieManager?
                    } else {
                        webViewProviderClass
                    }
                    cookieHolder = CookieManagerPair(originCookie, wrappedCookie)
                } else if (cookieHolder!!.wrappedCookieManager == null && WebViewInitializeModel.currentProgress.ordinal > WebViewInitializeModel.InitializationProgress.START.ordinal) {
                    webViewProviderClass
                    val manager =
                        method.invoke(this.real, *args ?: arrayOf<Any>()) as CookieManager?
                    cookieHolder!!.wrappedCookieManager = manager
                    cookieHolder!!.originCookieManager?.let { originCookie ->
                        if (originCookie.acceptCookie()) {
                            // Requires the framework to return a non-null manager here, or the !!
                            // throws.
                            manager!!.setAcceptCookie(true)
                        }
                    }
                }
                // Callers get a CookieManager: the wrapped one once asked for, else the framework's.
                return cookieHolder!!.wrappedCookieManager ?: cookieHolder!!.originCookieManager
            } else if ("getStatics" == methodName) {
                webViewProviderClass
            }
            return method.invoke(this.real, *args ?: arrayOf<Any>())
        }
    }

    @Keep
    abstract class MyInvocationHandler(real: Any?) : InvocationHandler {
        /**
         * Set once from the constructor and read by subclasses as the target for forwarded calls.
         */
        protected var real: Any? = null
            protected set

        /**
         * Computed on every read, so each access creates a new proxy. It collects the interfaces
         * declared by real's class and each superclass and returns null when real is null, none
         * are found, or proxy creation throws.
         */
        val proxy: Any?
            get() {
                if (real == null) {
                    return null
                }

                val interfaces = ArrayList<Class<*>>()
                var clazz: Class<*>? = real!!.javaClass
                while (clazz != null) {
                    val ins: Array<Class<*>>? = clazz.interfaces
                    if (ins != null) {
                        interfaces.addAll(listOf(*ins))
                    }
                    clazz = clazz.superclass
                }
                if (interfaces.isEmpty()) {
                    return null
                }
                val interfaceArr = interfaces.toTypedArray()
                var proxy: Any? = null
                try {
                    // real's class loader is used so the interfaces resolve as the wrapped object
                    // sees them.
                    proxy = Proxy.newProxyInstance(
                        real!!.javaClass.classLoader,
                        interfaceArr,
                        this
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return proxy
            }

        init {
            this.real = real
        }
    }

    /**
     * Marker type with no members; only whether hookTarget is null matters to createWebView.
     */
    interface HookTarget

}
