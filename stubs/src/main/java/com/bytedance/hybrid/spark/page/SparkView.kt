// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.page

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.api.a_2
import com.bytedance.hybrid.spark.api.b_2
import com.bytedance.hybrid.spark.g_2
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.LynxKitView
import com.bytedance.lynx.hybrid.webkit.WebKitInitParams
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridgeManager
import hybrid.HybridInitializer
import hybrid2.ForestLoader
import kit.KitView

/**
 * A container shown as a view: [l] builds its kit view (Lynx for lynxview hosts, web otherwise),
 * adds it and loads the context's url; [b] takes it down.
 */
class SparkView(context: Context, sparkContext: SparkContext) : FrameLayout(context) {
    /** The context the view now shows. */
    @JvmField
    var e: SparkContext? = sparkContext

    /** The context the view was built with. */
    val originalSparkContext: SparkContext? = sparkContext

    val sparkContext: SparkContext?
        get() = e

    /** The kit view, once [l] has run. */
    @JvmField
    var d: KitView? = null

    val kitView: KitView?
        get() = d

    /** The registrar of the kit view's bridge scope. */
    private var registry: ForestLoader? = null

    /** The schema params of the url shown. */
    @JvmField
    var r: SparkSchemaParam? = null

    /** Whether the global props are rebuilt from the context on a reload. */
    @JvmField
    var H: Boolean = false

    /** Whether the global props carry the url's ab params. */
    @JvmField
    var G: Boolean = false

    /** The kit view, once built. */
    fun j0(): KitView? = d

    /** Whether the kit view can go back. */
    fun d(): Boolean = (d?.m() as? WebView)?.canGoBack() == true

    /** Builds the kit view, if not yet built, and loads the url. */
    fun l() {
        val context = e ?: return
        // The kit runs the app's prepare block once, before its first page.
        HybridInitializer.prepareBlock?.let { HybridInitializer.prepareBlock = null; it() }
        val kit = d ?: (buildKitView(context) ?: return).also { kit ->
            d = kit
            kit.m()?.let {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                // The page's bridge, under the kit view's id, before the listeners register their methods.
                BDXBridge().init(it, kit.hashCode().toString())
                // The kit's bridge registry adds its methods to the page's bridge.
                registry = HybridInitializer.hybridConfig?.e?.scope?.registry
                registry?.loadWithContext(getContext(), kit)
            }
            eachListener(context) { it.onKitViewCreated(kit) }
        }
        c(context.h)
        registry?.loadWithRequest(kit)
        q("start", kit, context.t, null)
        kit.u(context.t)
    }

    /** Removes the kit view and forgets the container. */
    fun b(release: Boolean) {
        d?.m()?.let { BDXBridgeManager.getBDXBridge(it)?.release() }
        removeAllViews()
        d = null
        if (release) g_2.c(e?.a)
    }

    /** Hands [props] to the page as global props. */
    fun c(props: Map<String, Any?>) {
        e?.h?.putAll(props)
        d?.updateGlobalProps(props)
    }

    /** The global props of [context]. */
    fun e(context: SparkContext): MutableMap<String, Any?> = LinkedHashMap(context.h)

    /** Tells the load listeners that [stage] of a load began ("start"). */
    fun q(stage: String, kit: KitView, url: String, extra: Any?) {
        val context = e ?: return
        if (stage == "start") eachListener(context) { it.onLoadStart(kit, url) }
    }

    /** The kit creation, run through the app's safe runner when it handed one in (it may swallow a failure). */
    class g(private val action: () -> Unit) : Runnable {
        override fun run() = action()
    }

    private fun buildKitView(context: SparkContext): KitView? {
        var kit: KitView? = null
        val task = g { kit = createKitView(context) }
        HybridEnvironment.h?.a(task) ?: task.run()
        return kit
    }

    private fun createKitView(context: SparkContext): KitView {
        val host = Uri.parse(context.t).host.orEmpty()
        // The app adjusts each kit's init params (a_2) before the kit view is built.
        return if (host.startsWith("lynxview")) {
            val params = LynxKitInitParams().also { context.a(a_2::class.java)?.j0(it) }
            LynxKitView(getContext(), params).also { it.lifeCycle = context.a(b_2::class.java) }
        } else {
            val params = WebKitInitParams(context.t).also { context.a(a_2::class.java)?.j0(it) }
            WebKitView(getContext(), params).also { it.lifeCycle = context.a(b_2::class.java) }
        }
    }

    private fun eachListener(context: SparkContext, action: (b_2) -> Unit) {
        var listener = context.a(b_2::class.java)
        while (listener != null) {
            action(listener)
            listener = listener.a
        }
    }

    companion object {
        /** Whether template data carries the origin url. */
        @JvmField
        var V: Boolean = false

        /** Hands [templateData] to the view's page as its template data. */
        @JvmStatic
        fun w(view: SparkView, url: String?, templateData: Map<String, Any?>, flags: Int) {
            view.d?.updateGlobalProps(templateData)
        }
    }
}
