/*
 * Process-wide registry of SparkContext objects keyed by uuid. Contexts are stored either strongly
 * or through WeakReference, depending on a flag read once from HybridEnvironment when the object
 * initializes.
 */
package com.bytedance.hybrid.spark

import com.bytedance.hybrid.spark.util.SparkLogger
import com.bytedance.lynx.hybrid.HybridEnvironment
import java.lang.ref.WeakReference

object SparkContextTransferStation {

    @JvmField
    val sparkContexts: MutableMap<String, SparkContext> = mutableMapOf()
    @JvmField
    val weakSparkContexts: MutableMap<String, WeakReference<SparkContext>> = mutableMapOf()
    /**
     * A missing baseInfoConfig or flag means strong storage. The flag is fixed after
     * initialization, so save and get always use the same map.
     */
    @JvmField
    val useWeakReference: Boolean =
        HybridEnvironment.getInstance().baseInfoConfig?.useWeakReferenceForSparkContextTransfer
            ?: false

    @JvmStatic
    fun saveSparkContext(sparkContext: SparkContext) {
        SparkLogger.log(
            "SparkActivity",
            "SparkContextTransferStation#saveSparkContext: ${sparkContext.uuid}, useWeakReferenceForSparkContextTransfer = $useWeakReference",
            null
        )
        if (useWeakReference) {
            weakSparkContexts[sparkContext.uuid] = WeakReference(sparkContext)
        } else {
            sparkContexts[sparkContext.uuid] = sparkContext
        }
    }

    @JvmStatic
    fun getSparkContext(uuid: String?): SparkContext? {
        return if (useWeakReference) {
            // A null uuid is looked up as the empty-string key. In weak mode, get() returns null
            // once the context has been collected.
            weakSparkContexts[uuid ?: ""]?.get()
        } else {
            sparkContexts[uuid ?: ""]
        }
    }
}
