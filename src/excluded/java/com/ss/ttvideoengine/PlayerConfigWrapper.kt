/*
 * Routes a handful of integer options to fields on a TTVideoEngineImplV2 instead of the wrapped
 * config, while float, long, string, item-map, native-handle and lifecycle calls pass straight
 * through to baseConfig. Int option reads and writes therefore need engineV2 to be assigned first.
 * JSON options are neither stored nor forwarded.
 */
package com.ss.ttvideoengine

import com.ss.ttvideoengine.configcenter.IConfig
import com.tiktok.calvimex.configcenter.ConfigItem
import org.json.JSONObject
import java.util.HashMap

internal class PlayerConfigWrapper(private val baseConfig: IConfig, private val enableConfigCenter: Boolean) :
    IConfig {
    /**
     * Must be set before any int option call, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var engineV2: TTVideoEngineImplV2

    override fun setJsonOption(key: Int, obj: JSONObject?): ConfigItem? {
        return null
    }

    /**
     * Only key 56 has an effect, writing mRenderType. Other keys are dropped rather than forwarded
     * to baseConfig, and null is returned in every case.
     */
    override fun setIntOption(key: Int, value: Int): ConfigItem? {
        when (key) {
            56 -> engineV2.mRenderType = value
            else -> {}
        }
        return null
    }

    /**
     * Keys outside the five listed return 0 whatever deVal is. For example, key 100 with deVal 7
     * yields 0.
     */
    override fun getIntOption(key: Int, deVal: Int): Int {
        var ret = 0
        when (key) {
            36 -> ret = engineV2.mLayoutType
            56 -> ret = engineV2.mRenderType
            4005 -> ret = engineV2.mEnableDecoderRenderVC2RenderLatency
            1310 -> ret = engineV2.mAutoDisconnectedCpu
            42049 -> ret = engineV2.mEnableNotifyRenderException
        }
        return ret
    }

    override fun setFloatOption(key: Int, value: Float): ConfigItem? {
        return baseConfig.setFloatOption(key, value)
    }

    override fun getFloatOption(key: Int, deVal: Float): Float {
        return baseConfig.getFloatOption(key, deVal)
    }

    override fun setLongOption(key: Int, `val`: Long): ConfigItem? {
        return baseConfig.setLongOption(key, `val`)
    }

    override fun getLongOption(key: Int, deVal: Long): Long {
        return baseConfig.getLongOption(key, deVal)
    }

    override fun setStringOption(key: Int, `val`: String?): ConfigItem? {
        return baseConfig.setStringOption(key, `val`)
    }

    override fun getStringOption(key: Int): String? {
        return baseConfig.getStringOption(key)
    }

    /**
     * Checks baseConfig only, so values held in engineV2 fields are not reflected here.
     */
    override fun isKeySet(key: Int): Boolean {
        return baseConfig.isKeySet(key)
    }

    override fun getOption(key: Int): ConfigItem? {
        return baseConfig.getOption(key)
    }

    override fun remove(key: Int) {
        baseConfig.remove(key)
    }

    override fun reset() {
        baseConfig.reset()
    }

    override fun resetOptions(hashTable: HashMap<Int, Any>?) {
        baseConfig.resetOptions(hashTable)
    }

    override fun getItemMap(): MutableMap<Int, ConfigItem>? {
        return baseConfig.itemMap
    }

    override fun getNativeHandle(): Long {
        return baseConfig.nativeHandle
    }

    override fun release() {
        baseConfig.release()
    }
}
