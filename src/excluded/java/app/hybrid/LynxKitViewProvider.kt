/*
 * Builds a LynxKitView from a parsed schema and a HybridContext, returning null when the URL is
 * not hierarchical, the init params are not of the LYNX type, or m_2.b is false. createView binds
 * the schema and starts the lifecycle. It then hands a preload map to the init params and copies
 * byte, TemplateBundle and background runtime data into the LynxKitInitParams. Next it builds the
 * view and registers it with LynxViewMonitor. The result of the first SparkTiming call and
 * templateInputType travel to SparkParamFactory.finishSetup, the last step before returning.
 */
package app.hybrid

import android.content.Context
import android.net.Uri
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.LynxKitView
import com.bytedance.lynx.hybrid.base.HybridKitType
import com.bytedance.lynx.hybrid.m_2
import com.bytedance.lynx.hybrid.o_2
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.param.g_2
import com.bytedance.lynx.hybrid.utils.LogLevel
import com.bytedance.lynx.hybrid.utils.SparkTiming
import com.bytedance.lynx.hybrid.utils.d_2
import com.bytedance.lynx.hybrid.utils.e_2
import com.bytedance.lynx.hybrid.utils.i_2
import com.bytedance.lynx.hybrid.utils.l_2
import com.zenlafen.tasm.LynxBackgroundRuntime
import com.zenlafen.tasm.TemplateBundle
import com.zenlafen.tasm.base.TraceEvent
import com.ss.android.lynx_core.utils.BaseLynxLifeCycle
import hybrid.KitFactory
import hybrid.SchemaParser
import hybrid.SparkParamFactory
import app.common.ForestBaseConfig
import app.common.HybridKitView
import app.common.LynxKitLifeCycle
import app.belroria.BelroRiaConfig
import java.net.URLDecoder

class LynxKitViewProvider : KitFactory<LynxKitView> {

    override val kitType: HybridKitType = HybridKitType.LYNX

    override fun createView(
        schema: HybridSchemaParam,
        param: HybridContext,
        context: Context,
        cycle: ForestBaseConfig?
    ): LynxKitView? {
        // url is used when non-null and non-empty, otherwise surl; an opaque URI such as mailto:x
        // stops creation before any timing call.
        val uri: Uri = Uri.parse(if (!schema.url.isNullOrEmpty()) schema.url else schema.surl)
        if (uri.isOpaque) {
            i_2.a( "$uri isn't a hierarchical URI.",LogLevel.E,"LynxKitViewProvider")
            return null
        }
        // A null g yields a null type and also fails the LYNX check, so code 103 is reported and
        // null returned.
        if (kitType != param.g?.type) {
            l_2.e(
                null, param.a, com.bytedance.android.monitorV2.standard.a_2(
                    103,
                    "Type ${param.g?.type} not support",
                    param.f ?: "",
                    param.e ?: "",
                )
            )
            i_2.a("Type ${param.g?.type} not support")
            return null
        }
        // Record prepare-component-start
        val t1 = e_2.c(
            param,
            arrayOf(SparkTiming.PREPARE_COMPONENT_START),
            null
        )
        // t1, kept from the call just above, is handed to finishSetup at the end.
        SparkParamFactory.bindSchema(param, schema)
        val startMs = System.currentTimeMillis()
        val lifeCycle = LynxKitLifeCycle(param, cycle)
        // onPreKitCreate runs right after the lifecycle is made, before the preload map and init
        // params are prepared.
        lifeCycle.onPreKitCreate()
        param.m(startMs)
        // The decoded text loses brackets and spaces and is split on commas, so "[a, b]" gives
        // keys a and b, while an empty text still yields one empty key. Each key enters
        // preloadStorageValues in order with a null value.
        val preloadStorageKeys = URLDecoder.decode(
            param.g?.e()?.preloadStorageKeys,
            "UTF-8"
        )
        val keys =
            preloadStorageKeys.replace("[", "").replace("]", "").replace(" ", "")
                .split(",")

        val preloadStorageValues = LinkedHashMap<String, Any?>()
        if (keys.isNotEmpty()) {
            for (key in keys) {
                HybridEnvironment.a().d?.getNativeStorageVisitor()
                preloadStorageValues[key] = null
            }
        }
        // The map sent to g.a holds the container id, g.c() as text (the string "null" when c()
        // returns null), templateResData from param.i and the preload map.
        param.g?.apply {
            val data = mapOf(
                "containerID" to param.a,
                "originUrl" to param.g?.c().toString(),
                "templateResData" to param.i,
                "preloadStorageValues" to preloadStorageValues
            )
            a(data)
        }
        // Preload-log
        val templateInputType = if (param.q) 2 else 0
        // templateInputType is 2 when q is set and 0 otherwise; inside this branch usePreload is
        // always 1.
        if (param.q) {
            param.g ?.apply {
                val data = mapOf(
                    "usePreload" to if (param.q) "1" else "0"
                )
                a(data)
            }
        }
        // When m_2.b is false, code 101 is reported and null returned, so no view is built.
        if (!m_2.b) {
            l_2.e(
                null, param.a, com.bytedance.android.monitorV2.standard.a_2(
                    101,
                    "lynxKit not inited, please trigger HybridKit.initLynxKit() at first",
                    param.f ?: "",
                    param.e ?: "",
                )
            )
            i_2.a(
                "lynxKit not inited, please trigger HybridKit.initLynxKit() at first",
                LogLevel.E,"LynxKitViewProvider"
            )
            return null
        }
        // Take param
        e_2.c(param, arrayOf(SparkTiming.PARSE_SCHEMA_START), null)
        val initParams = param.g as LynxKitInitParams
        o_2.a(initParams, schema)
        e_2.c(param, arrayOf(SparkTiming.PARSE_SCHEMA_END), null)
        // Context byte and TemplateBundle data are set on the init params unconditionally,
        // whatever they held before.
        initParams.u(param.a(ByteArray::class.java))
        initParams.v(param.a(TemplateBundle::class.java))
        TraceEvent.d("CreateLynxView")
        initParams.E =
            param.a(LynxBackgroundRuntime::class.java)
        param.i(LynxBackgroundRuntime::class.java)
        if (param.a(g_2::class.java) != null) {
            System.currentTimeMillis()
        }
        val lynxViewBuilder = com.bytedance.lynx.hybrid.util.e_2.b(
            initParams,
            param,
            context,
            uri.toString()
        )
        val lynxKitView = LynxKitView(context, param, lynxViewBuilder, initParams, lifeCycle)
        d_2.a
        TraceEvent.h("CreateLynxView")
        // onInitFinished and onPostKitCreated run only after the view exists; the logged cost
        // counts milliseconds since startMs.
        lifeCycle.onInitFinished()
        lifeCycle.onPostKitCreated(lynxKitView)
        i_2.a("createLynxView cost: ${System.currentTimeMillis() - startMs}", LogLevel.I, "LynxKitViewProvider")
        // Register the view with the Lynx monitor
        val monitorConfig = BelroRiaConfig(param.e, com.bytedance.android.monitorV2.webview.a_2())
        // enableMonitor is set true just before the check, so every view reaching this point is
        // registered with param.f as page URL.
        monitorConfig.enableMonitor = true
        monitorConfig.pageUrl = param.f
        if (monitorConfig.enableMonitor) {
            LynxViewMonitor.INSTANCE.registerLynxViewMonitor(lynxKitView, monitorConfig)
        }
        // Setup spark
        SparkParamFactory.finishSetup(lynxKitView, initParams, param, templateInputType, t1, schema)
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
