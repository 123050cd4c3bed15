/*
 * Prepares a SparkContext for lite-mode rendering. It records start and init-data timings and
 * takes the given schema param or parses one from the context URL. It then builds
 * SparkLynxInitParams with liteMode on and stores URL, hybrid params and init params back into the
 * context. Template pre-decoding can optionally start in the background.
 */
package com.bytedance.lynx.hybrid.lite

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.HybridSchemaHelper
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.SparkLynxInitParams
import com.bytedance.lynx.hybrid.param.EmptyHybridParams
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.utils.SparkTiming
import com.bytedance.lynx.hybrid.utils.SparkTimingUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import metrics.SparkMetricsProvider

object LiteLynxSetup {

    /**
     * 给param赋值uri和liteLynxData
     */
    fun initLiteLynx(
        context: SparkContext,
        liteMiraTia: EmptyHybridParams,
        schemaParam: HybridSchemaParam?
    ) {
        // Captured first and written back below, so context.url ends as read here.
        val originalUri = context.url

        // For performance monitor
        SparkTimingUtils.recordTiming(context, arrayOf(SparkTiming.START), null)
        SparkTimingUtils.setInfo(context, "spark_container_name", "Spark")
        SparkTimingUtils.setInfo(context, "spark_schema", context.url)
        SparkTimingUtils.setInfo(context, "spark_container_version", "1.7.6-alpha.56-gauth")
        val metrics = SparkMetricsProvider.getMetrics(context)
        // Record the start time of mInitData.
        metrics.initDataStart = SparkTimingUtils.recordTiming(context, arrayOf(SparkTiming.PREPARE_INIT_DATA_START), null)

        // A supplied schemaParam skips parsing, so the init-data timings around it then bracket
        // almost no work.
        val schemaRealParam = schemaParam ?: HybridSchemaHelper.parseSchema(
            originalUri,
            context.extraParams,
            context.containerId
        )

        metrics.initDataEnd = SparkTimingUtils.recordTiming(context, arrayOf(SparkTiming.PREPARE_INIT_DATA_END), null)

        val initParams: LynxKitInitParams = SparkLynxInitParams(Uri.parse(originalUri), context)
        initParams.liteMode = true
        initParams.schemaParam = schemaRealParam

        context.url = originalUri
        context.hybridParams = liteMiraTia
        context.kitInitParams = initParams

        // Only the exact value 1 enables pre-decoding. It runs in GlobalScope, tied to no
        // lifecycle, so initLiteLynx returns without waiting for it.
        if (schemaRealParam.enablePreDecodeTemplate == 1) {
            GlobalScope.launch {
                preDecodeTemplate(context)
            }
        }
    }
}
