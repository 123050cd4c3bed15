/*
 * Reads the extraConfig list from a ConfigProvider's constPoolConfig, giving null when the
 * provider or any link is null.
 */
package com.bytedance.pns.engine.internal

import androidx.annotation.Keep

import com.bytedance.pns.engine.ConfigProvider

@Keep
object FileKits {
    @JvmStatic
    fun loadAssets(configProvider: ConfigProvider?): List<String>? {
        return configProvider?.constPoolConfig?.extraConfig
    }
}
