/*
 * Wraps another IConfig and passes most reads and writes through to it, but serves int reads from
 * fields of engineV2 instead. Int writes reach the base config only when enableConfigCenter is
 * true, and JSON writes are dropped. engineV2 is lateinit, so it must be assigned before
 * getIntOption or remove is called, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.ss.ttvideoengine

import com.ss.ttvideoengine.configcenter.IConfig
import com.tiktok.calvimex.configcenter.ConfigItem
import org.json.JSONObject
import java.util.HashMap

class EngineConfigWrapper(private val baseConfig: IConfig, private val enableConfigCenter: Boolean) : IConfig {

    /**
     * Source of every int read and the target of remove; it is set from outside after
     * construction.
     */
    lateinit var engineV2: TTVideoEngineImplV2

    override fun getItemMap(): MutableMap<Int, ConfigItem>? {
        return baseConfig.itemMap
    }

    override fun getOption(key: Int): ConfigItem? {
        return baseConfig.getOption(key)
    }

    override fun isKeySet(key: Int): Boolean {
        return baseConfig.isKeySet(key)
    }

    override fun setIntOption(key: Int, value: Int): ConfigItem? {
        // When the flag is false nothing is stored and null is returned. getIntOption never reads
        // the base config, so stored ints do not come back through this wrapper either way.
        return if (enableConfigCenter)
            baseConfig.setIntOption(key, value)
        else null
    }

    override fun setLongOption(key: Int, value: Long): ConfigItem? {
        return baseConfig.setLongOption(key, value)
    }

    override fun setFloatOption(key: Int, value: Float): ConfigItem? {
        return baseConfig.setFloatOption(key, value)
    }

    override fun setStringOption(key: Int, value: String?): ConfigItem? {
        return baseConfig.setStringOption(key, value)
    }

    override fun setJsonOption(key: Int, value: JSONObject?): ConfigItem? {
        // JSON options are discarded and the base config never sees them.
        return null
    }

    override fun reset() {
        baseConfig.reset()
    }

    override fun release() {
        baseConfig.release()
    }

    override fun getIntOption(key: Int, defVal: Int): Int {
        // Boolean engine flags come back as 1 or 0. Key 424, for example, returns
        // mHijackRetryMainDNSType as it stands.
        return when (key) {
            // force disable OES render
            587 -> if (engineV2.mEnableForceDisableOESRender) 1 else 0
            588 -> if (engineV2.mForceDisableOESRender) 1 else 0

            // texture render
            4007 -> engineV2.mDecoderRenderVC2RenderLatencyGeneral
            4008 -> engineV2.mDecoderRenderVC2RenderLatencySR
            // overlay mode
            650 -> engineV2.mOverlayMode
            // texture render forbid reuse
            4010 -> engineV2.mTextureRenderForbidForbidReuseTexture
            // forbid reuse
            4009 -> engineV2.mTextureRenderForbidReuseVideoSurfaceTexture
            // set lower capacity
            4014 -> engineV2.mVC2LowerRenderCapacity
            // first-frame open texture
            661 -> engineV2.mFirstFrameOpenTexture
            // clear texture ref
            4004 -> engineV2.mDecoderRenderClearTextureRenderRef
            // mdl info set
            4302 -> if (engineV2.mMdlInfoSetEnable) 1 else 0


            // network related
            // hijack retry setting
            427 -> if (engineV2.mHijackRetry) 1 else 0
            // dnstype for hijack retry
            424 -> engineV2.mHijackRetryMainDNSType
            425 -> engineV2.mHijackRetryBackupDNSType
            5010 -> if (engineV2.mExoEnableNativeMdl) 1 else 0
            656 -> if (engineV2.mEnableHeartBeat) 1 else 0


            // subtitle related
            764 -> engineV2.mInitSubtitleId
            767 -> if (engineV2.mInitSubIsRealtimeTranslated) 1 else 0


            // others
            603 -> engineV2.mEnableClearMDLCache
            652 -> engineV2.mRenderHDR2SDR
            571 -> engineV2.mABRWithSR
            302 -> engineV2.mForbidP2P

            else -> 0
        }
    }

    override fun getLongOption(key: Int, defVal: Long): Long {
        return baseConfig.getLongOption(key, defVal)
    }

    override fun getFloatOption(key: Int, defVal: Float): Float {
        return baseConfig.getFloatOption(key, defVal)
    }

    override fun getStringOption(key: Int): String? {
        return baseConfig.getStringOption(key)
    }

    override fun remove(key: Int) {
        // Only key 652 has an effect, which sets mRenderHDR2SDR back to 0. Every other key is
        // ignored and is not forwarded to the base config.
        when (key) {
            652 -> {
                engineV2.mRenderHDR2SDR = 0
            }
        }
    }

    override fun resetOptions(options: HashMap<Int, Any>?) {
        baseConfig.resetOptions(options)
    }

    override fun getNativeHandle(): Long {
        return baseConfig.nativeHandle
    }

}
