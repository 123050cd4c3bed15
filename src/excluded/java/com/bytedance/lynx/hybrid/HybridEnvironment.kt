/*
 * Keeps process-wide hybrid state in one lazily created singleton: the application context,
 * optional config objects, a listener and a map of containers keyed by id. releaseContainer either
 * only drops a container's map entry or calls its release() and leaves the entry in place.
 */
package com.bytedance.lynx.hybrid

import android.app.Application
import com.bytedance.lynx.hybrid.base.BaseInfoConfig
import common.GlobalConfig
import app.common.LynxInitConfig
import app.common.ServiceRegistry

class HybridEnvironment {
    companion object {
        /**
         * Built once, under a lock, on first access.
         */
        val instance: HybridEnvironment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HybridEnvironment()
        }
    }

    var enabled: Boolean = false
    @Volatile
    lateinit var context: Application
    var baseInfoConfig: BaseInfoConfig? = null
    var lynxInitConfig: LynxInitConfig? = null

    var globalConfig: GlobalConfig? = null
    var listener: SparkViewListener? = null

    val containers = HashMap<String, ServiceRegistry>()
    val dispatcher: CacheCleanConfig = CacheCleanConfig()
    val registeredClasses: MutableList<Class<*>> = ArrayList()

    /**
     * An unknown id does nothing in either mode.
     */
    fun releaseContainer(containerId: String, onlyEraseReference: Boolean) {
        if (onlyEraseReference) {
            containers.remove(containerId)
        } else {
            containers[containerId]?.run {
                release()
            }
        }
    }
}
