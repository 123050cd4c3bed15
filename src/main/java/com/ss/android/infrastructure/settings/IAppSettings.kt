package com.ss.android.infrastructure.settings

import annotations.StorageKeyAnnotation
import app.policy.AccountAssuranceConfig
import settings.account.AccountTtpConfig
import app.policy.TtpBizSettings
import app.policy.TtpSandboxConfig
import app.policy.TtpSdkConfigSettings
import app.policy.TtpWebViewCookieSettings
import com.bytedance.news.common.settings.api.annotation.ISettings
import lynx.subscribe.LynxSubscribeConfig
import sandbox.SandboxHardBlockConfig
import sandbox.SandboxNetworkConfig
import sandbox.SandboxSystemApiConfig
import sandbox.SandboxThirdPartyApiConfig

/**
 * The app's remote settings. `IAppSettings$$Impl` keeps each key's JSON from the settings
 * snapshots it is handed and parses it into the getter's type, a default instance standing in
 * when nothing is stored.
 */
@StorageKeyAnnotation(storageKey = "app_settings")
interface IAppSettings : ISettings {
    fun abTestSetting(): TeamAbSettings

    fun accountAssuranceConfigSettings(): AccountAssuranceConfig

    fun accountTTPConfigSettings(): AccountTtpConfig

    fun cameraSettings(): CameraConfig

    fun commercialSettings(): AppFeatureConfig

    fun commonSetting(): GeneralSettings

    fun communityPostSetting(): CommunityPostSetting

    fun ehiTestSetting(): WrapperConfig

    fun exceptionOptSettings(): PerformanceOptConfig

    fun freeTrailSetting(): SplashConfig

    fun drabeTiaSettings(): NetworkPrewarmSettings

    fun liveTutorSettings(): RateLimitConfig

    fun lynxSettings(): LynxSettings

    fun musicSetting(): MusicConfig

    fun plusSubscribeSettings(): LynxSubscribeConfig

    fun rejectSdkSetting(): RejectSwitchConfig

    fun sandboxConfigSettings(): TtpSandboxConfig

    fun sandboxHardBlockConfig(): SandboxHardBlockConfig

    fun sandboxNetworkConfig(): SandboxNetworkConfig

    fun sandboxSystemApiConfig(): SandboxSystemApiConfig

    fun sandboxThirdPartyApiConfig(): SandboxThirdPartyApiConfig

    fun scoreSettings(): StoreRatingConfig

    fun sliverSettings(): SliverConfig

    fun solvingSettings(): AnswerFeatureConfig

    fun tosSetting(): TosImageConfig

    fun ttpBizSettings(): TtpBizSettings

    fun tutorProSettings(): TutorProSettings

    fun ttpSdkConfigSettings(): TtpSdkConfigSettings

    fun upgradeSetting(): VersionUpdateConfig

    fun uploadSetting(): NetworkTimeoutConfig

    fun webViewCookieConfigSettings(): TtpWebViewCookieSettings

    fun webViewSetting(): SparkWebConfig

    fun webviewHookSetting(): WebSecurityConfig

    fun settingSdkAbTest(): Boolean

    /** Whether the course entry shows (the debug switch and the monkey channel show it too). */
    fun showCourses(): Boolean
}
