/*
 * Decides whether whole-page document scanning can run here, returning an empty string when it can
 * or a short reason code otherwise. The device score comes from the live value, then the in-memory
 * cache, then the stored value, and each found value is cached for later calls.
 */
package app.scan

import app.settings.SettingsManager
import com.bytedance.dataplatform.o_2
import com.ss.android.business.takephoto.engine.CameraEngineType
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.WholePageDocScanSettings
import deviceprofile.DeviceProfileServiceProxy

object DocScanSupport {

    // 上一次取得的设备分数
    @JvmField
    var cachedScore: Float? = null

    fun getDeviceScore(): Float {

        // 先取当前的设备分数
        return DeviceProfileServiceProxy.getDeviceScore()?.toFloat()?.also { cachedScore = it }
        // 然后找本地缓存的上一次的值
            ?: cachedScore
        // 最后取 SP 中保存的值，没有则为 0
            ?: (DeviceProfileServiceProxy.getDeviceScoreFromSp() ?: 0f).also { cachedScore = it }
    }

    /**
     * Checks run in order and the first failure wins, so a score below the minimum reports "score"
     * even on an unsupported camera. A null engine type passes the camera check.
     */
    fun checkSupport(engineType: CameraEngineType?): String = when {
        getScanSettings().scannerMinDeviceScore > getDeviceScore() -> "score"
        engineType != null && engineType != CameraEngineType.HCAMERA -> "unsupported_camera"
        !o_2.getExperimentValue(
            "full_page_sdkv2",
            Boolean::class.java,
            false
        ) -> "experiment"

        else -> ""
    }

    fun getScanSettings(): WholePageDocScanSettings {
        return SettingsManager.getSettings(IAppSettings::class.java).commonSetting().scanner
    }
}
