/*
 * Takes lists of static and dynamic player options and ends each pass in onGlobalConfigFinish,
 * which asks the ConfigCenter singleton to apply its current options. Both public setters return
 * early on a null or empty list, and the dynamic setter also returns early when ConfigCenter has
 * no options. In those cases no apply is requested and the counter is left unchanged.
 */
package com.ss.ttvideoengine.configcenter

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.tiktok.calvimex.configcenter.ConfigCenter
import playeroption.ActionHandler

object DynamicOptionUtil {

    /**
     * Counts the passes that reach onGlobalConfigFinish while deferral is on. Only the value 2
     * leads to an apply.
     */
    @Volatile
    private var globalConfigSetCount = 0

    @JvmStatic
    fun isPlayerPassThroughExpKey(option: ActionHandler): Boolean {
        return false
    }

    private fun setConfigCenterStaticOption(option: ActionHandler) {
        val configOptions = ConfigCenter.getInstance().options
        option.javaClass
    }

    private fun setStaticOption(option: ActionHandler) {
        option.javaClass
    }

    @JvmStatic
    fun setStaticOptions(options: List<ActionHandler>?) {
        if (options.isNullOrEmpty()) {
            return
        }
        options.forEach {
            setStaticOption(it)
        }
        onGlobalConfigFinish()
    }

    @JvmStatic
    fun setDynamicOptionToGlobalConfigCenter(options: List<ActionHandler>?) {
        if (options.isNullOrEmpty()) {
            return
        }
        if (ConfigCenter.getInstance().options == null) {
            return
        }

        options.forEach {
            if (isPlayerPassThroughExpKey(it)) {
                try {
                    it.javaClass
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }

        onGlobalConfigFinish()
    }

    private fun onGlobalConfigFinish() {
        // When enabled, the config is applied only once both the static and the dynamic options are set
        if (PlayerSettingCenter.deferGlobalConfigApply.value) {
            globalConfigSetCount += 1
            // Example: a static call followed by a dynamic call gives 1 (return) and then 2
            // (apply). A third call gives 3 and returns, and because the count is never reset, no
            // later call applies again.
            if (globalConfigSetCount != 2) {
                return
            }
        }
        val configCenter = ConfigCenter.getInstance()
        configCenter.applyConfig(configCenter.options)
    }
}
