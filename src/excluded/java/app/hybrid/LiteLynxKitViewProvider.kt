/*
 * Builds a LiteLynxKitView from a parsed schema and a HybridContext, returning null when the URL
 * is not hierarchical or the context's init params are not of the LYNX type. createView first
 * fills the shared GlobalPropsUtils store, global entries first and then entries for this
 * containerId. It then validates the request, binds the schema, fills the LynxKitInitParams and
 * notifies the lifecycle and any LinkedNode chain. Finally it builds the view and registers it
 * with LynxViewMonitor. createLynxKit only turns a URL string into a schema and delegates.
 */
package app.hybrid

import android.content.Context
import android.net.Uri
import app.common.ForestBaseConfig
import app.common.HybridKitView
import app.common.LinkedNode
import app.common.LynxKitLifeCycle
import app.belroria.BelroRiaConfig
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.LynxTemplateBundleCache
import com.bytedance.lynx.hybrid.base.HybridKitType
import com.bytedance.lynx.hybrid.lite.LiteLynxKitView
import com.bytedance.lynx.hybrid.m_2
import com.bytedance.lynx.hybrid.o_2
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.utils.GlobalPropsUtils
import com.bytedance.lynx.hybrid.utils.LogLevel
import com.bytedance.lynx.hybrid.utils.SparkTiming
import com.bytedance.lynx.hybrid.utils.e_2
import com.bytedance.lynx.hybrid.utils.i_2
import com.bytedance.lynx.hybrid.utils.l_2
import com.bytedance.lynx.spark.schema.parser.d_2
import com.zenlafen.tasm.LynxBackgroundRuntime
import com.zenlafen.tasm.TemplateBundle
import com.zenlafen.tasm.base.TraceEvent
import com.ss.android.lynx_core.utils.BaseLynxLifeCycle
import hybrid.KitFactory
import hybrid.SchemaParser
import hybrid.SparkParamFactory

class LiteLynxKitViewProvider: KitFactory<LiteLynxKitView> {

    override val kitType: HybridKitType = HybridKitType.LYNX

    override fun createView(
        scheme: HybridSchemaParam,
        hybridContext: HybridContext,
        context: Context,
        cycle: ForestBaseConfig?
    ): LiteLynxKitView? {
        val sessionMetrics = SparkParamFactory.getSessionMetrics(hybridContext)
        sessionMetrics.j = e_2.c(hybridContext, arrayOf(SparkTiming.PREPARE_GLOBAL_PROPS_START), null)
        val globalPropsUtils = GlobalPropsUtils.a()
        // Pre-init global props if needed
        var needInit = false
        val containerId = hybridContext.a
        // needInit becomes true when any key of GlobalPropsUtils.f has no value in
        // globalPropsUtils.a; with keys x and y where only x is stored, y alone triggers the
        // refill.
        for (stringGlobalPropsProvider in GlobalPropsUtils.f.keys) {
            if (globalPropsUtils.a.get(stringGlobalPropsProvider) == null) {
                needInit = true
                break
            }
        }
        // The order sets precedence: the map from HybridEnvironment.a().d goes in first, then its
        // stable props overwrite equal keys, then providers in f run only for keys still empty, so
        // a provider never replaces a stored value. A provider returning null leaves its key
        // empty, so the next call refills again.
        if (needInit) {
            HybridEnvironment.a().d?.let {
                globalPropsUtils.a.putAll(it)
            }
            HybridEnvironment.a().d?.getStableProps(context)?.let {
                globalPropsUtils.a.putAll(it)
            }
            for (stringGlobalPropsProvider in GlobalPropsUtils.f.keys) {
                if (globalPropsUtils.a.get(stringGlobalPropsProvider) == null) {
                    GlobalPropsUtils.f[stringGlobalPropsProvider]?.invoke()?.let {
                        globalPropsUtils.a[stringGlobalPropsProvider] = it
                    }
                }
            }
        }

        // Add unstable props of the base info config
        HybridEnvironment.a().d?.getUnstableProps(context, hybridContext)
            ?.let {
                // Unstable props are fetched on every call and go only into this container's map;
                // hybridContext.h is added after them, so its entries win on equal keys.
                globalPropsUtils.a(containerId).putAll(it)
            }

        // Add runtime info to global params
        hybridContext.h.takeIf { it.isNotEmpty() }?.let {
            globalPropsUtils.a(containerId).putAll(it)
        }

        globalPropsUtils.e(context, hybridContext)

        HybridContext.a(hybridContext, hybridContext.a)

        // If the map returned for the container id has an ab_params key, c handles it. Otherwise
        // abParams come from the cached template for hybridContext.t, tried with b first and a as
        // fallback, and nothing is added when neither yields a template with a c value.
        val parseSchema = d_2.c(hybridContext.a)
        if (parseSchema.containsKey("ab_params")) {
            GlobalPropsUtils.a().c(hybridContext.a)
        } else {
            // Apply AB params from template cache
            val cachedTemplate =
                LynxTemplateBundleCache.b(hybridContext.t)
                    ?: LynxTemplateBundleCache.a(hybridContext.t)
            cachedTemplate?.c?.let { abParams ->
                GlobalPropsUtils.a().d(hybridContext.a, mapOf("abParams" to abParams))
            }
        }

        sessionMetrics.k = e_2.c(hybridContext, arrayOf(SparkTiming.PREPARE_GLOBAL_PROPS_END), null)

        // url is used when non-null and non-empty, otherwise surl; an opaque URI such as mailto:x
        // stops creation with null before any component timing call.
        val uri: Uri =
            Uri.parse(if (!scheme.url.isNullOrEmpty()) scheme.url else scheme.surl)
        if (uri.isOpaque) {
            i_2.a(
                "$uri isn't a hierarchical URI.", LogLevel.E,
                "LiteLynxKitViewProvider"
            )
            return null
        }
        // A null g gives a null type, which also fails against LYNX, so code 103 is reported and
        // null returned.
        if (kitType != hybridContext.g?.type) {
            l_2.e(
                null, hybridContext.a, com.bytedance.android.monitorV2.standard.a_2(
                    103,
                    "Type ${hybridContext.g?.type} not support",
                    hybridContext.f ?: "",
                    hybridContext.e ?: "",
                )
            )
            i_2.a("Type ${hybridContext.g?.type} not support")
            return null
        }
        // Record prepare-component-start
        e_2.c(
            hybridContext,
            arrayOf(SparkTiming.PREPARE_COMPONENT_START),
            null
        )
        SparkParamFactory.bindSchema(hybridContext, scheme)
        val startMs = System.currentTimeMillis()
        val lifeCycle = LynxKitLifeCycle(hybridContext, cycle)
        hybridContext.m(startMs)
        // Preload-log
        val templateInputType = if (hybridContext.q) 2 else 0
        // templateInputType is 2 when q is set and 0 otherwise, and goes out with spark_scene at
        // the end; inside this branch usePreload is always 1.
        if (hybridContext.q) {
            hybridContext.g?.apply {
                val data = mapOf(
                    "usePreload" to if (hybridContext.q) "1" else "0"
                )
                a(data)
            }
        }
        // When m_2.b is false, LynxKitInitializer.initLynxKit(null) is called and code 101
        // reported, but creation continues instead of returning.
        if (!m_2.b) {
            LynxKitInitializer.initLynxKit(null)
            l_2.e(
                null, hybridContext.a, com.bytedance.android.monitorV2.standard.a_2(
                    101,
                    "lynxKit not inited, please trigger HybridKit.initLynxKit() at first",
                    hybridContext.f ?: "",
                    hybridContext.e ?: "",
                )
            )
            i_2.a(
                "lynxKit not inited, please trigger HybridKit.initLynxKit() at first",
                LogLevel.E,
                "LiteLynxKitViewProvider"
            )
        }
        // Take param
        e_2.c(hybridContext, arrayOf(SparkTiming.PARSE_SCHEMA_START), null)
        // g is non-null here because the type check required it, but the cast throws
        // ClassCastException if g is not a LynxKitInitParams.
        val initParams = hybridContext.g as LynxKitInitParams
        o_2.a(initParams, scheme)
        e_2.c(hybridContext, arrayOf(SparkTiming.PARSE_SCHEMA_END), null)
        // Context data fills the init params only where m() or n() is still null, so values
        // already set are kept.
        if (initParams.m() == null) {
            initParams.u(hybridContext.a(ByteArray::class.java))
        }
        if (initParams.n() == null) {
            initParams.v(hybridContext.a(TemplateBundle::class.java))
        }
        TraceEvent.d("CreateLynxView")
        // Lynx-init-start
        sessionMetrics.b = e_2.c(hybridContext, arrayOf(SparkTiming.LYNX_VIEW_INIT_START), null)
        // The lifecycle is notified first, then each LinkedNode from the context's head node in
        // turn by following nextNode until null, all before the view is built.
        lifeCycle.onPreKitCreate()
        // Notify the linked nodes before the kit is created
        var curNode = hybridContext.a(LinkedNode::class.java)
        while (curNode != null) {
            curNode.onPreKitCreate()
            curNode = curNode.nextNode
        }
        initParams.E =
            hybridContext.a(LynxBackgroundRuntime::class.java)
        hybridContext.i(LynxBackgroundRuntime::class.java)
        val lynxViewBuilder = com.bytedance.lynx.hybrid.util.e_2.b(
            initParams,
            hybridContext,
            context,
            uri.toString()
        )
        // Custom init start and end
        sessionMetrics.d = e_2.c(hybridContext, arrayOf(SparkTiming.CUSTOM_INIT_START), null)
        sessionMetrics.e = e_2.c(hybridContext, arrayOf(SparkTiming.CUSTOM_INIT_END), null)
        val lynxKitView = LiteLynxKitView(context, hybridContext, lynxViewBuilder, initParams, lifeCycle)
        TraceEvent.h("CreateLynxView")
        // Safe calls skip both notifications if the view has no lifecycle; the logged cost counts
        // milliseconds since startMs.
        lynxKitView.lynxKitLifeCycle?.onInitFinished()
        lynxKitView.lynxKitLifeCycle?.onPostKitCreated(lynxKitView)
        i_2.a(
            "createLynxView cost: ${System.currentTimeMillis() - startMs}",
            LogLevel.I,
            "LiteLynxKitViewProvider"
        )
        // Register the view with the Lynx monitor
        val monitorConfig = BelroRiaConfig(hybridContext.e, com.bytedance.android.monitorV2.webview.a_2())
        // enableMonitor is set true just before the check, so registration happens each time this
        // point is reached.
        monitorConfig.enableMonitor = true
        monitorConfig.pageUrl = hybridContext.f
        if (monitorConfig.enableMonitor) {
            LynxViewMonitor.INSTANCE.registerLynxViewMonitor(lynxKitView, monitorConfig)
        }
        // Record the spark scene
        e_2.e(hybridContext, "spark_scene", templateInputType)
        return lynxKitView
    }

    override fun createLynxKit(
        url: String,
        param: HybridContext,
        context: Context,
        cycle: BaseLynxLifeCycle?
    ): HybridKitView? {
        // SchemaParser.parseSchema turns url into the schema, and cycle is passed on as
        // createView's ForestBaseConfig argument.
        return createView(SchemaParser.parseSchema(url), param, context, cycle)
    }
}
