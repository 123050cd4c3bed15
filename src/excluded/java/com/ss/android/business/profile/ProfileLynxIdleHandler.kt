/*
 * Runs the profile page's Lynx setup once, when the main thread's message queue goes idle.
 * queueIdle marks the fragment as initialized and records a start time. It then packs page info
 * and values from the membership, equity, activity, settings, language and course managers into a
 * LynxData payload. With that payload it builds a Lynx view for the lynxContainer frame and stores
 * it on the fragment. If a view comes back, the handler logs the build time, attaches the view,
 * registers two business handlers and pushes the current visibility.
 */
package com.ss.android.business.profile

import android.os.MessageQueue
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.asLiveData
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.drabetia.manager.CourseSwitchManager
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.welsato.common.track.LogParams
import com.ss.android.business.membership.plan.FreeTrialProvider
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.settings.bizsetting.BizSetting
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.lynx.share.toJsonObject
import com.ss.android.service.membership.model.FreeTrialEligibility
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.track.logEventWithParams
import com.ss.common.ehiaccount.provider.EquityProvider
import app.teltenex.AppSettings
import logging.Logger
import lynxdata.toJsonSafe
import app.membership.MembershipServiceProxy
import app.settings.SettingsManager
import spark.bridge.SparkServiceDelegate

class ProfileLynxIdleHandler(private val fragment: ProfileFragment) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        // The flag is set before anything else, so it is true even when no view gets built below.
        fragment.lynxInitialized = true
        Logger.d("profile", "me-page initLynxAssetsView")
        Logger.d("profile", "me-page lynxView init")
        // The duration logged after a view is produced is measured from this moment.
        fragment.lynxStartTime = System.currentTimeMillis()
        // The first map is page context and the second is the initial data. The flow entries read
        // .value, so they hold whatever each flow has at idle time.
        val lynxInfoData = LynxData(mapOf("page" to fragment.pageInfo?.pageName, "from_page" to fragment.getFromPageInfo()?.pageName), mapOf(
            "inviteCycle" to MembershipServiceProxy.getInviteCycleSummaryRespStringData().d(),
            "userEquity" to EquityProvider.cachedKey.d(),
            "commonActivity" to ProfileActivityManager.configLiveData.d(),
            "scanQuestions" to QuestionsStateManager.scanResultFlow.value,
            "disableFeatureSettings" to SettingManagerDelegator.commonSetting().disableFeatureSettings.toMutableList().apply {
                // Two feature ordinals are always appended to the configured disabled list.
                // toMutableList makes a new list, so the setting's own list is not changed.
                add(AvailableChecker.Feature.REMINDER.ordinal)
                add(AvailableChecker.Feature.QUESTION_BANK.ordinal)
            },
            "loadUserSettingConfig" to BizSetting.userSettingConfig.value,
            "showLanguageRedDot" to LanguageSwitchManager.redDotStateFlow.value,
            "plusConfig" to MembershipServiceProxy.getSubscribeConfigStringLiveData().d(),
            "trialConfig" to FreeTrialProvider.trialLabelFlow.value.filterIsInstance<FreeTrialEligibility.TreeDayTrialEligibility>().firstOrNull()?.label, "serverTime" to fragment.serverTime.value,
            "showLanguageCourseSwitch" to AppSettings.isDrabeTiaEnabled(),
            "bindedCourseId" to CourseSwitchManager.courseIdAlias.d(),
            "bindedCourseType" to CourseSwitchManager.courseTypeAlias.d()
        ))
        // viewLifecycleOwner throws when the fragment has no view; the null fallback passed here
        // covers that case.
        val lifecycleOwner = ExtensionUtils.safeCall({ fragment.viewLifecycleOwner }, null)
        val lynxView = fragment.view?.findViewById<FrameLayout>(R.id.lynxContainer)
        val context = lynxView?.context
        val lynxPageView = context?.let {
            // When offline is enabled, the view is built through Spark with the view lifecycle and
            // load() is called; with no lifecycle, no view is built. Otherwise the plain profile
            // view gets the user info flow as LiveData.
            if (SettingsManager.getSettings(IAppSettings::class.java).webViewSetting().offlineEnable) {
                ExtensionUtils.safeCall({ lifecycleOwner?.lifecycle }, null)?.let { lifecycle ->
                    SparkServiceDelegate.getLynxKitView(LynxWidgetDelegate.getLynxUrl(SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().profileLynxUrl), lifecycle, context, lynxInfoData.toJsonSafe(), null, fragment.lynxClientHandler, ProfileLynxCallback(fragment)).apply {
                        load()
                    }
                }
            } else {
                LynxWidgetDelegate.getProfileView(lifecycleOwner, context, lynxInfoData.toJsonSafe(), null, fragment.userInfoFlow.asLiveData())
            }
        }
        fragment.lynxPageView = lynxPageView
        // The rest runs only when a view was produced. Otherwise nothing is attached or logged.
        lynxPageView?.getView()?.let { lynxView ->
            val duration = System.currentTimeMillis() - fragment.lynxStartTime
            logEventWithParams("dev_feature_stability", LogParams().apply {
                put("type", "my_profile_lynx_view_time")
                put("duration", duration)
            }, false)
            fragment.view?.findViewById<FrameLayout>(R.id.lynxContainer)?.addView(lynxView)
            lynxView.focusable = View.NOT_FOCUSABLE
            WebDelegate.addBusinessHandler("equity_count_change", ProfileFragment.EquityCountChangeHandler)
            WebDelegate.addBusinessHandler("refresh_points", ProfileFragment.RefreshPointsHandler)
            // Visibility is sent as a number: a visible page sends pageVisible 1 and a hidden one
            // sends 0.
            fragment.lynxPageView?.updateData(mapOf("pageVisible" to if (fragment.pageVisible) 1 else 0).toJsonObject())
        }
        // Returning false removes this handler from the queue, so the setup runs only once per
        // registration.
        return false
    }
}
