package com.ss.android.common_business.cross_platform.preload

import com.bytedance.hybrid.spark.Spark
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.performance.d_2
import com.bytedance.lynx.hybrid.performance.e_2
import com.bytedance.lynx.hybrid.performance.f_2
import com.bytedance.lynx.hybrid.performance.preload.PreloadTool
import com.welsato.common.track.LogParams
import com.ss.android.common_business.cross_platform.adapter.SparkContextFactory
import com.ss.commonbusiness.context.track.EventLogger
import kit.KitView
import logging.Logger

/**
 * Preloads Spark pages under one tag and caches each url's SparkContext until a navigation to that
 * url takes it.
 */
object EhiSparkPreloadManager {
    fun init() {
        PreloadTool.e(
            e_2().apply {
                k = true
                // This tag must match the one passed to PreloadTool.d in preloadUrl, or the
                // preloads are not matched to this config.
                a = "ehi_spark_pref_tag"
                l = 1
                m = -1
                // Schemas match only on exact string equality, so a url with any extra, missing or
                // reordered query parameter does not match the preload.
                f = { schema1, schema2 ->
                    Logger.d("SparkPreloadManager", "result ${schema1 == schema2} schema1 $schema1 schema2 $schema2")
                    schema1 == schema2
                }
                n = { context, schema, hybridContext ->
                    val sparkContext = if (hybridContext is SparkContext) {
                        hybridContext.apply {
                            q = true
                        }
                    } else {
                        SparkContext().also {
                            it.S(schema)
                            it.q = true
                        }
                    }
                    Spark.a(Spark.a(sparkContext, context))
                }
                e = false
                d = true
            },
            false
        )
    }

    fun preloadUrl(url: String) {
        Logger.d("SparkPreloadManager", "start preload $url")
        // Each url is preloaded at most once while its context sits in the cache;
        // SparkNavigateTask removes the entry after navigating.
        if (SparkContextCache.sparkContexts.containsKey(url)) {
            Logger.d("SparkPreloadManager", ">>>>> spark preload $url exit")
            return
        }
        val sparkContext = SparkContextFactory.createSparkContextWithDefaults(url, true, "", null)
        // The context is cached before the preload starts, so a repeat call for the same url
        // returns early even while the first preload is still running.
        SparkContextCache.sparkContexts[url] = sparkContext
        PreloadTool.d(url, "ehi_spark_pref_tag", sparkContext, object : f_2() {
            override fun a(schema: String, biz: String, context: HybridContext?, preloadError: d_2) {
                super.a(schema, biz, context, preloadError)
                Logger.d("SparkPreloadManager", "onPreloadFailed schema $schema biz $biz")
                // A preload error without a message is reported with an empty string; the url
                // serves as the scene.
                reportPreloadResult(url, preloadError.a ?: "", false)
            }
            override fun b(schema: String, biz: String, context: HybridContext?, preloadView: KitView?) {
                super.b(schema, biz, context, preloadView)
                Logger.d("SparkPreloadManager", "onPreloadSuccess schema $schema biz $biz")
                reportPreloadResult(url, "", true)
            }
        }, false, false)
    }

    fun reportPreloadResult(scene: String, errorMessage: String, status: Boolean) {
        EventLogger.logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "spark_preload")
                // Reported as 1 for success and 0 for failure.
                put("status", if (status) 1 else 0)
                put("scene", scene)
                put("error_message", errorMessage)
            },
            false
        )
    }
}
