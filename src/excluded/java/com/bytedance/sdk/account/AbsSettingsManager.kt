package com.bytedance.sdk.account

import com.ss.android.token.AccountConfigSnapshot
import org.json.JSONObject

/**
 * 定义一个抽象的Setting管理器,主要是两个API: getConfig()与updateSettings()
 * 子类需要覆写getConfigName和updateSettings
 */

abstract class AbsSettingsManager {
    /**
     * 缓存的上一次从 AccountConfigSnapshot 中取出的 config JSON 对象.
     */
    var cacheSetting: JSONObject? = null

    /**
     * 检查当前的 config 是否与缓存中保存的 config 相等,如果不相等，则认为 config 和上一次的缓存 config 不同了,此时会触发update
     * @return 是否触发了 update
     */
    fun checkAndUpdateSettings(): Boolean {
        val config = this.config
        // JSONObject does not override equals, so this compares references: a new snapshot object
        // counts as a change even with identical content.
        val settingChanged = cacheSetting != config
        if (settingChanged) {
            // The cache is replaced before updateSettings runs, so an update that throws still
            // marks this config as seen.
            cacheSetting = config
            updateSettings()
        }
        return settingChanged
    }

    /**
     * 根据 settings 数据源的 key 从 AccountConfigSnapshot 中获得 JSONObject
     */
    val config: JSONObject?
        get() {
            val settings = AccountConfigSnapshot.getSettingsJson()
            // Null when there is no snapshot or the key is missing or not an object. A switch to
            // null still triggers an update.
            return settings?.optJSONObject(configName)
        }

    /**
     * 数据源变化后更新 settings 配置项, 需子类实现
     */
    abstract fun updateSettings()

    /**
     * 从 AccountConfigSnapshot 中获得 JSON 的 key
     * @return JSON key 名称
     */
    abstract val configName: String
}
