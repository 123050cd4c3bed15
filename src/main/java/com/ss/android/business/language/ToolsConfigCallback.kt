/*
 * Handles the result of the tools-config RPC. A response that fails the base-response check, or
 * that skipCheck marks as stale, is reported as false and nothing is saved. Otherwise the raw
 * response is stored as JSON, and user settings are copied into preferences and pushed to the
 * language-switch state and settings listeners. Each feature config is then saved to its proxy or
 * service, and several absent configs are saved as disabled so earlier values are overwritten. A
 * startup-diagnostic snapshot is written once, and the callback receives true only after every
 * save step has run.
 */
package com.ss.android.business.language

import api.response.ResponseChecker
import app.exam.TestPrepServiceProxy
import app.membership.MembershipServiceProxy
import app.galrotro.GalroTroProxy
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import com.bytedance.rpc.RpcException
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.GetToolsConfigResp
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.GalroTroConfig
import com.ss.android.business.userconfig.TutorTabStartupDiagnostics
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.settings.RewardAdsConfig
import com.ss.android.infrastructure.settings.RewardAdsConfigProvider
import com.ss.android.infrastructure.settings.bizsetting.BizSetting
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import homepage.config.HomePageConfigProxy
import kotlinx.coroutines.flow.update
import lesson.tab.LessonTabHelper
import logging.Logger
import note.NoteConfigProxy
import drabetia.DrabeTiaService
import query2.QueryServiceProxy
import reading.ReadingBookHistory
import com.bytedance.rpc.callback.RpcCallback
import tools.config.ToolsConfigProxy
import translation.TranslationConfigProxy
import writing.WritingConfigProxy

/**
 * Both parameters are optional: with no skipCheck a valid response is never dropped, and with no
 * callback the result is only logged.
 */
class ToolsConfigCallback(val skipCheck: (() -> Boolean)?, val callback: ((Boolean) -> Unit)?) : RpcCallback<GetToolsConfigResp> {
    override fun onSuccess(obj: GetToolsConfigResp?) {
        val resp = obj as GetToolsConfigResp?
        if (resp == null || resp.baseResp == null || !ResponseChecker.isSuccess(resp.baseResp)) {
            Logger.instance.d(TAG, "request getToolsConfigAsync failed")
            callback?.invoke(false)
            return
        }
        // Checked only after the response is known to be valid, so a stale but successful response
        // still reports false and writes nothing.
        if (skipCheck?.invoke() == true) {
            Logger.instance.i(TAG, "stale toolsconfig response dropped, current=${LanguageSwitchManager.getUserSwitchLanguage()}")
            callback?.invoke(false)
            return
        }
        Logger.instance.d(TAG, "request config success")
        BizSetting.hideCalculatorEntry(resp)
        // 保存调用接口拿到的原始响应内容
        UserToolsConfigSnapshotProxy.instance.saveRawResponseJson(GsonUtils.toJson(resp))
        // The whole loaded config is published to mutableUserSettingConfig even when it carries no
        // settings block.
        resp.loadUserSettingConfig?.let { loadUserSettingConfig ->
            Logger.instance.d("BizSetting", "call handleUserSettingsConfig")
            UserSettingsPreferences.userSettingsJson = GsonUtils.toJson(BizSetting.userSettings)
            BizSetting.mutableUserSettingConfig.value = loadUserSettingConfig
        }
        resp.loadUserSettingConfig?.settings?.let { settings ->
            Logger.instance.d("BizSetting", "call handleUserSettings")
            UserSettingsPreferences.subjectItemList = GsonUtils.toJson(settings.visibleSubjectItems)
            UserSettingsPreferences.subjectSetting = GsonUtils.toJson(settings.subjectSetting)
            // A missing calculator setting hides the calculator and stores an empty url.
            UserSettingsPreferences.showCalculator = settings.calculatorSetting?.showCalculator ?: false
            UserSettingsPreferences.calculatorUrl = settings.calculatorSetting?.url.orEmpty()
            settings.pplSetting?.let { pplSetting ->
                UserSettingsPreferences.pplHasClaimed = pplSetting.hasClaimed
                // limitedAMTrialState 3 marks the trial finished and 2 marks it in progress; any
                // other value clears both flags.
                UserSettingsPreferences.limitedAMTrialFinished = pplSetting.limitedAMTrialState == 3
                UserSettingsPreferences.inLimitedAMTrial = pplSetting.limitedAMTrialState == 2
                UserSettingsPreferences.limitedAMTrialCycleCount = pplSetting.limitedAMTrialCycleCount
                UserSettingsPreferences.limitedAMTrialCycle = pplSetting.limitedAMTrialCycle
            }
            // 未下发语言设置时默认不展示语言切换入口
            val userLanguageSetting = settings.userLanguageSetting
            // A present language setting passes its switch value through, which may be null; the
            // stored preference then falls back to false.
            val showSwitch: Boolean? = if (userLanguageSetting != null) userLanguageSetting.switch_ else false
            LanguageSwitchManager.showLanguageSwitch = showSwitch
            LanguageSwitchManager.spEditor.putBoolean("showLanguageSwitch", showSwitch ?: false)
            LanguageSwitchManager.spEditor.apply()
            // The flow is refreshed from getShowLanguageSwitch() after the field and preference
            // have been written.
            LanguageSwitchManager.languageSwitchFlow.update {
                LanguageSwitchManager.getShowLanguageSwitch() ?: false
            }
            // Only a showRatePopup value of 2 turns the rate popup off.
            CommonSP.canShowRatePopup = settings.showRatePopup != 2
            for (listener in BizSetting.userSettingsListeners) {
                BizSetting.userSettings = settings
                listener.onUserSettingsChanged(settings)
            }
            // An empty course id is ignored, and a missing course type is sent as 0.
            settings.telteNexSetting?.bindedCourse?.let { courseId ->
                if (courseId.isNotEmpty()) {
                    val courseType = settings.telteNexSetting?.courseType ?: 0
                    DrabeTiaService.setInitialCourseID(courseId, courseType)
                }
            }
        }
        // Without telteNexConfig the feature is disabled rather than left at its previous state.
        resp.telteNexConfig?.let {
            DrabeTiaService.setDrabeTiaEnabled(it.enable)
        } ?: kotlin.run {
            DrabeTiaService.setDrabeTiaEnabled(false)
        }
        // 标记学习套餐配置已请求过，允许弹窗显示
        DrabeTiaService.markTelteNexConfigFetched()
        resp.readingConfig?.let {
            ReadingBookHistory.saveConfig(it)
        }
        resp.readingBooks?.let {
            ReadingBookHistory.saveHistory(it)
        }
        resp.toolsConfig?.let {
            ToolsConfigProxy.instance.saveConfig(it)
        }
        resp.homePageToolsConfig?.let {
            ToolsConfigProxy.instance.saveHomePageToolConfig(it)
        }
        // Passed through unchecked, so a null homeItemListConfig also reaches the proxy.
        HomePageConfigProxy.instance.saveHomeItemListConfig(resp.homeItemListConfig)
        resp.writingConfig?.let {
            WritingConfigProxy.instance.saveConfig(it)
        }
        resp.queryConfig?.let {
            QueryServiceProxy.instance.saveConfig(it)
        }
        resp.translationConfig?.let {
            TranslationConfigProxy.instance.saveTranslateConfig(it)
        }
        resp.quizPrepConfig?.let {
            TestPrepServiceProxy.updateLocalConfig(it.enable)
        }
        // A missing entry saves a disabled instance, overwriting any earlier enabled value;
        // galroTroConfig below follows the same rule.
        resp.independentTabLiveZenraVio?.let {
            ElsaZoTutorServiceProxy.saveIndependentTabLiveZenraVio(it)
        } ?: kotlin.run {
            ElsaZoTutorServiceProxy.saveIndependentTabLiveZenraVio(
                IndependentTabLiveZenraVio().apply {
                    enable = false
                }
            )
        }
        // An absent tab config counts as not enabled.
        LessonTabHelper.instance.saveShowLesson(resp.aiLessonTabConfig?.enable == true)
        resp.noteConfig?.let {
            NoteConfigProxy.instance.saveNoteConfig(it)
        }
        resp.cartoonSegmentationConf?.let {
            MembershipServiceProxy.instance.saveCartoonSegmentationConf(it)
        }
        resp.rewardAdsConfig?.let {
            RewardAdsConfig(it.switch_).apply {
                RewardAdsConfigProvider.saveRewardAdsConfig(this)
            }
        }
        resp.galroTroConfig?.let {
            GalroTroProxy.saveConfig(it)
        } ?: kotlin.run {
            GalroTroProxy.saveConfig(
                GalroTroConfig().apply {
                    enableGalroTro = false
                }
            )
        }
        // Eligible only when aiZenraVio is enabled and its homePackage is exactly "new_home_2_0";
        // a missing aiZenraVio gives false.
        val isNewHomeTutor = resp.aiZenraVio?.let { aiZenraVio ->
            aiZenraVio.enable && aiZenraVio.homePackage == "new_home_2_0"
        } ?: false
        // 快照冻结后不再覆盖
        synchronized(TutorTabStartupDiagnostics.instance) {
            // Once read is set on the shared diagnostics instance, later responses leave
            // eligibility and timestamp unchanged; the lock keeps the check and both writes
            // together.
            if (!TutorTabStartupDiagnostics.instance.read) {
                TutorTabStartupDiagnostics.instance.responseEligible = isNewHomeTutor
                TutorTabStartupDiagnostics.instance.responseNanos = TutorTabStartupDiagnostics.instance.nanoTime()
            }
        }
        // Reached only after every save above, so a true result means all configs from this
        // response are stored.
        callback?.invoke(true)
    }

    /**
     * Transport errors are reported to the callback the same way as an unsuccessful response.
     */
    override fun onFailure(error: RpcException) {
        Logger.instance.d(TAG, "request getToolsConfigAsync failed")
        callback?.invoke(false)
    }

    companion object {
        /**
         * Log tag shared by this callback's own messages; the user-settings steps log under
         * "BizSetting" instead.
         */
        private const val TAG = "InitConfigRequestTask"
    }
}
