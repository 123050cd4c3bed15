package com.ss.android.infrastructure.settings

import app.policy.TtpBizSettings
import app.policy.TtpSdkConfigSettings
import app.settings.SettingsManager
import sandbox.SandboxHardBlockConfig
import sandbox.SandboxNetworkConfig
import sandbox.SandboxSystemApiConfig
import sandbox.SandboxThirdPartyApiConfig

/**
 * Short forms of the [IAppSettings] getters; each call reads the settings instance that
 * [SettingsManager] holds at that moment.
 */
object SettingManagerDelegator {
    /** This object itself, for the callers that name it `SettingManagerDelegator.INSTANCE`. */
    val INSTANCE: SettingManagerDelegator
        get() = this

    private val settings: IAppSettings
        get() = SettingsManager.getSettings(IAppSettings::class.java)

    fun abTestSetting(): TeamAbSettings = settings.abTestSetting()

    fun cameraSettings(): CameraConfig = settings.cameraSettings()

    fun commonSetting(): GeneralSettings = settings.commonSetting()

    fun drabeTiaSettings(): NetworkPrewarmSettings = settings.drabeTiaSettings()

    fun exceptionOptSettings(): PerformanceOptConfig = settings.exceptionOptSettings()

    fun freeTrailSetting(): SplashConfig = settings.freeTrailSetting()

    fun getLessonRouteConfigReadGuardEnabled(): Boolean = settings.commonSetting().lessonRouteConfigReadGuardEnabled

    fun liveTutorSettings(): RateLimitConfig = settings.liveTutorSettings()

    fun lynxSettings(): LynxSettings = settings.lynxSettings()

    fun rejectSdkSetting(): RejectSwitchConfig = settings.rejectSdkSetting()

    fun sandboxHardBlockConfig(): SandboxHardBlockConfig = settings.sandboxHardBlockConfig()

    fun sandboxNetworkConfig(): SandboxNetworkConfig = settings.sandboxNetworkConfig()

    fun sandboxSystemApiConfig(): SandboxSystemApiConfig = settings.sandboxSystemApiConfig()

    fun sandboxThirdPartyApiConfig(): SandboxThirdPartyApiConfig = settings.sandboxThirdPartyApiConfig()

    fun solvingSettings(): AnswerFeatureConfig = settings.solvingSettings()

    fun ttpBizSettings(): TtpBizSettings = settings.ttpBizSettings()

    fun ttpSdkConfigSettings(): TtpSdkConfigSettings = settings.ttpSdkConfigSettings()

    fun uploadSetting(): NetworkTimeoutConfig = settings.uploadSetting()

    fun webViewSetting(): SparkWebConfig = settings.webViewSetting()

    fun webviewHookSetting(): WebSecurityConfig = settings.webviewHookSetting()
}
