/*
 * Prepares a SparkContext for lite-mode Lynx loading. It records start timing and container info,
 * then gets the schema parameters, either passed in or parsed from the URL, while timing that
 * step. It then attaches the lite config and lite-mode init params to the same context and returns
 * it. When the parameters turn on template pre-decoding, decoding starts on GlobalScope and the
 * caller does not wait for it.
 */
package com.bytedance.lynx.hybrid.lite

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.HybridSchemaParser
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.SparkLynxKitInitParams
import com.bytedance.lynx.hybrid.TemplatePreDecoder
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.param.LiteMiraTia
import com.bytedance.lynx.hybrid.utils.AppLogger
import com.bytedance.lynx.hybrid.utils.SparkTiming
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import monitor.EventLogger

object LiteLynx {

    @JvmStatic
    fun appendHybridContext(sparkContext: SparkContext, liteMiraTia: LiteMiraTia, hybridSchemaParam: HybridSchemaParam?): SparkContext {
        val url = sparkContext.url
        AppLogger.recordTiming(sparkContext, arrayOf(SparkTiming.START), null)
        AppLogger.putInfo(
            sparkContext,
            "spark_container_name",
            "Spark"
        )
        AppLogger.putInfo(sparkContext, "spark_schema", sparkContext.url)
        AppLogger.putInfo(
            sparkContext,
            "spark_container_version",
            "1.7.6-alpha.56-gauth"
        )

        val eventLogger = EventLogger.getPerfInfo(sparkContext)
        eventLogger.prepareInitDataStart =
            AppLogger.recordTiming(sparkContext, arrayOf(SparkTiming.PREPARE_INIT_DATA_START), null)
        val hybridParam = hybridSchemaParam
            ?: HybridSchemaParser.parse(url, sparkContext.schemaQueryParams, sparkContext.schemaOptions)

        eventLogger.prepareInitDataEnd =
            AppLogger.recordTiming(sparkContext, arrayOf(SparkTiming.PREPARE_INIT_DATA_END), null)

        val initParam: LynxKitInitParams = SparkLynxKitInitParams(Uri.parse(url), sparkContext)
        initParam.liteMode = true
        initParam.schemaParam = hybridParam
        // Writes back the URL read at entry.
        sparkContext.url = url
        sparkContext.liteConfig = liteMiraTia
        sparkContext.kitInitParams = initParam

        // Only the value 1 turns on pre-decoding. The launched coroutine is not bound to any
        // lifecycle, and this method returns before decoding ends.
        if (hybridParam.enablePreDecodeTemplate == 1) {
            GlobalScope.launch { appendHybridContextAsync(sparkContext) }
        }

        return sparkContext
    }

    private suspend fun appendHybridContextAsync(context: SparkContext) {
        // The await keeps the coroutine running until decoding ends; its result is discarded.
        val dataProviderChain = TemplatePreDecoder.decodeAsync(context, null, true)
        dataProviderChain.await()
    }
}
