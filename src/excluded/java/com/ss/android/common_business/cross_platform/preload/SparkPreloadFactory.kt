/*
 * Creates the container view used for preloading a schema. A SparkContext passed in is reused with
 * z set to true, which mutates the caller's instance. A null or any other HybridContext gets a
 * fresh SparkContext, given the schema through b0.
 */
package com.ss.android.common_business.cross_platform.preload

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.param.HybridContext
import core.hybrid.kit.api.preload.PreloadResult
import core.hybrid.view.sdk.ContainerView

object SparkPreloadFactory : (android.content.Context, String, HybridContext?) -> PreloadResult {
    override fun invoke(
        context: android.content.Context,
        schema: String,
        sparkContext: HybridContext?
    ) = when (sparkContext) {
        is SparkContext -> ContainerView.create(
            context, sparkContext.apply {
                z = true
            }
        ).asPreloadResult()

        else -> ContainerView.create(
            context, SparkContext().apply {
                b0(schema)
                z = true
            }
        ).asPreloadResult()
    }
}
