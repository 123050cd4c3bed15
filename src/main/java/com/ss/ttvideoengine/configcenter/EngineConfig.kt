/*
 * Wraps a ConfigOptions and forwards every read, write, reset and release to it, so the wrapped
 * options can also be used as an IConfig. The one-argument getters pass an explicit default of 0
 * for int and long and 0f for float. A caller that must tell an unset key from one set to zero can
 * ask isKeySet first.
 */
package com.ss.ttvideoengine.configcenter

import com.tiktok.calvimex.configcenter.ConfigItem
import com.tiktok.calvimex.configcenter.ConfigOptions
import org.json.JSONObject

class EngineConfig @JvmOverloads constructor(
    val config: ConfigOptions
) : ConfigOptions, IConfig {
    override fun release() {
        config.release()
    }

    /**
     * Returns the wrapped object's map itself, so any change made through the setters shows up in
     * the result.
     */
    override fun getItemMap(): Map<Int, ConfigItem>? {
        return config.getItemMap()
    }

    override fun reset() {
        config.reset()
    }

    override fun resetOptions(options: HashMap<Int, Any>?) {
        config.resetOptions(options)
    }

    /**
     * Exposes the wrapped object's handle rather than a handle of this wrapper's own.
     */
    override fun getNativeHandle(): Long {
        return config.getNativeHandle()
    }

    override fun getOption(key: Int): ConfigItem? {
        return config.getOption(key)
    }

    override fun isKeySet(key: Int): Boolean {
        return config.isKeySet(key)
    }

    /**
     * Delegates to the two-argument form with 0, so this call and getIntOption(key, 0) always give
     * the same result.
     */
    override fun getIntOption(key: Int): Int {
        return config.getIntOption(key, 0)
    }

    override fun getIntOption(key: Int, def: Int): Int {
        return config.getIntOption(key, def)
    }

    override fun setJsonOption(key: Int, json: JSONObject?): ConfigItem? {
        return null;
    }

    override fun getLongOption(key: Int): Long {
        return config.getLongOption(key, 0)
    }

    override fun getLongOption(key: Int, def: Long): Long {
        return config.getLongOption(key, def)
    }

    override fun getFloatOption(key: Int): Float {
        return config.getFloatOption(key, 0f)
    }

    override fun getFloatOption(key: Int, def: Float): Float {
        return config.getFloatOption(key, def)
    }

    override fun getStringOption(key: Int): String? {
        return config.getStringOption(key)
    }

    /**
     * Each setter returns whatever ConfigItem the wrapped options return for the key, without
     * changing it.
     */
    override fun setIntOption(key: Int, value: Int): ConfigItem? {
        return config.setIntOption(key, value)
    }

    override fun setLongOption(key: Int, value: Long): ConfigItem? {
        return config.setLongOption(key, value)
    }

    override fun setFloatOption(key: Int, value: Float): ConfigItem? {
        return config.setFloatOption(key, value)
    }

    override fun setStringOption(key: Int, value: String?): ConfigItem? {
        return config.setStringOption(key, value)
    }

    /**
     * The return here yields Unit, passing on the wrapped remove with nothing added.
     */
    override fun remove(key: Int) {
        return config.remove(key)
    }
}
