/*
 * Handles a bridge call that submits templates for pre-decoding. When an access key is given, it
 * builds a Forest instance configured with that key and the business name; otherwise the loader is
 * null. It then passes a settings object built from the config, the schema list and the loader to
 * SparkMultiViewsManager.a_2.a. After that call returns, it replies with hasSubmit set to true.
 */
package app.bridge.methods

import com.bytedance.forest.Forest
import com.bytedance.forest.model.GeckoConfig
import com.bytedance.forest.model.g_2
import com.bytedance.hybrid.spark.multiviews.SparkMultiViewsManager
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.v_2
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel

class OfflineResourceInitHandler : PredecodeTemplatesIfNeedMethod() {

    override fun handle(
        params: PredecodeTemplatesParams,
        callback: CompletionBlock<PredecodeTemplatesResult>,
        type: XBridgePlatformType
    ) {
        val environment = HybridEnvironment.instance
        // Both null and empty access keys skip building the loader.
        val forest: Forest? = if (!params.accessKey.isNullOrEmpty()) {
            val geckoConfig =
                GeckoConfig(params.accessKey ?: "", "offlineX")
            Forest(
                environment.context, g_2("", geckoConfig).apply {
                    f = params.config.biz
                })
        } else {
            null
        }
        SparkMultiViewsManager.a_2.a(v_2().apply {
            a = params.config.biz
            // A missing maxCacheSize defaults to 8, and the same value resizes both c and d; for
            // example, maxCacheSize 20 resizes both to 20.
            b = params.config.maxCacheSize?.toInt() ?: 8
            c.resize(b)
            d.resize(b)
        }, params.schemaList, forest)

        callback.onSuccess(createXModel(PredecodeTemplatesResult::class.java).apply {
            hasSubmit = true
        })
    }
}
