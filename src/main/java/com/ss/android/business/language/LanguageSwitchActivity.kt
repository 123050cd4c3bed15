/*
 * Shows the supported languages in a list and, when the user picks one, asks for confirmation in a
 * two-button dialog. On confirm it stores the new language, re-wraps the app context, shows a
 * loading indicator and asks ConfigRequestManager to refresh tool config within the timeout from
 * common settings. On success it drops cached tool config snapshots, goes to the main page and
 * clears preloaded web views; on failure it restores the previous language and shows a retry
 * toast. Opening the page also updates the stored language red dot state and pushes the new value
 * into redDotFlow.
 */
package com.ss.android.business.language

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.language.LanguageItem
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import app.servicelocator.ServiceSequence
import app.preload.PreloadWebViewHost
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import ui.decoration.DividerItemDecoration
import feed.list.FeedAdapter
import flutter.service.FlutterServiceDelegate
import kotlinx.android.synthetic.main.flutter_activity_language_switch.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.toast.ToastManager
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy

class LanguageSwitchActivity : BaseActivity() {

    class Placeholder

    override fun getLayoutResId(): Int = R.layout.flutter_activity_language_switch

    /**
     * Starts as the page named "language_list_page"; setCurrentPageInfo can replace it, even with
     * null, and getCurrentPageInfo returns whatever was set last.
     */
    private var pageInfo: PageInfo? = PageInfo.create("language_list_page")

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.apply {
            setDividerVisible(true)
        }
        // Shared by every row and called with that row's LanguageItem; it logs the pick, shows the
        // confirm dialog, then logs the dialog show, all tagged with the same target language
        // code.
        val onItemClick: (LanguageItem) -> Unit = { data ->
            CommonEventTracker.logClickButton(
                this@LanguageSwitchActivity,
                buttonType = "pick_on",
                extra = mapOf(
                    "target_language" to data.langCode
                )
            )
            val dialog = GDialogTemplates.createDialog(
                GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                    getResString(R.string.language_change_language),
                    getResString(R.string.language_change_language_tips),
                    leftBtnMessage = getResString(R.string.language_cancel),
                    onLeftBtnClick = {
                        it.animateDismiss()
                        CommonEventTracker.logClickButton(
                            this@LanguageSwitchActivity,
                            buttonType = "cancel",
                            itemType = "language_confirm_popup",
                            extra = mapOf(
                                "target_language" to data.langCode
                            )
                        )
                    },
                    rightBtnMessage = getResString(R.string.language_confirm),
                    onRightBtnClick = {
                        it.animateDismiss()
                        val previousLangCode = LanguageSwitchManager.getUserSwitchLanguage()
                        LanguageSwitchManager.setUserSwitchLanguage(data.langCode)
                        LanguageSwitchManager.wrapContextWithLanguage(BaseApplication.getAppContext())
                        GlobalLoadingHelper.showLoading(activity = this@LanguageSwitchActivity)
                        val onComplete: (Boolean) -> Unit = { success ->
                            GlobalLoadingHelper.cancelLoading()
                            if (success) {
                                // Loading is cancelled before this branch, so it is hidden on both
                                // success and failure.
                                Logger.instance.i(
                                    "LanguageSwitchActivity",
                                    "refreshToolsConfigForLanguageSwitch success, switch to ${data.langCode}"
                                )
                                // Snapshots taken before the switch are invalidated before
                                // navigating, so none of them is reused after the language change.
                                UserToolsConfigSnapshotProxy.instance.invalidateAll()
                                FlutterServiceDelegate.instance.gotoMainPage(this@LanguageSwitchActivity, true)
                                // A fresh MainScope is used instead of lifecycleScope, so the
                                // clearing is not cancelled when this activity finishes after
                                // navigation; runSafely wraps the whole loop.
                                MainScope().launch {
                                    runSafely {
                                        val services = ServiceSequence(
                                            PreloadWebViewHost::class.java,
                                            "com/ss/android/service/web/IPreloadService"
                                        )
                                        // Clears the current preloaded web view of each
                                        // implementation that ServiceSequence yields for the
                                        // preload service; if it yields none, nothing happens.
                                        while (services.hasNext()) {
                                            services.next().clearCurrentPreloadWebView()
                                        }
                                    }
                                }
                            } else {
                                Logger.instance.i(
                                    "LanguageSwitchActivity",
                                    "refreshToolsConfigForLanguageSwitch failed, rollback to $previousLangCode"
                                )
                                // previousLangCode was read before the new code was stored, so
                                // rollback puts back exactly the old language, then re-wraps the
                                // context in the same order as the switch did.
                                LanguageSwitchManager.setUserSwitchLanguage(previousLangCode)
                                LanguageSwitchManager.wrapContextWithLanguage(BaseApplication.getAppContext())
                                ToastManager.show(
                                    ToastManager.Config.create(),
                                    getResString(R.string.toast_connection_failed_and_try_again)
                                )
                            }
                        }
                        ConfigRequestManager.refreshToolsConfigForLanguageSwitch(
                            scope = lifecycleScope,
                            timeout = SettingManagerDelegator.commonSetting().languageSwitchTimeout,
                            onComplete = onComplete
                        )
                        CommonEventTracker.logClickButton(
                            this@LanguageSwitchActivity,
                            buttonType = "confirm",
                            itemType = "language_confirm_popup",
                            extra = mapOf(
                                "target_language" to data.langCode
                            )
                        )
                    }
                )
            )
            dialog.show(supportFragmentManager, "")
            CommonEventTracker.logItemShow(
                this@LanguageSwitchActivity,
                itemType = "language_confirm_popup",
                extra = mapOf(
                    "target_language" to data.langCode
                )
            )
        }

        rvLanguageList.layoutManager = LinearLayoutManager(this)
        // Horizontal rows get a divider in the ui_standard F3F4F7 colour, with 20f passed for each
        // of the last two spacing values.
        rvLanguageList.addItemDecoration(
            DividerItemDecoration(
                this,
                1, 0f, 1f, 1f, 0f,
                getResColor(R.color.ui_standard_color_F3F4F7),
                20f, 20f
            )
        )
        // Languages are ordered by LanguageComparator seeded with the system language tag, and
        // each one becomes a row that shares the same onItemClick.
        val adapter = FeedAdapter().apply {
            val systemLanguage = LanguageSwitchManager.getSystemLanguageTag(true)
            val items =
                LanguageSwitchManager.languageItems.sortedWith(LanguageComparator(systemLanguage))
                    .map {
                        LanguageSwitchViewItem(it, onItemClick)
                    }
            updatePartially(items)
        }
        rvLanguageList.adapter = adapter
        // Mark the language red dot / guide as seen once this page is opened
        if (LanguageSwitchManager.getShowLanguageSwitch() != false) {
            // With the dev switch on, the page records which language the guide was last seen in
            // instead of clearing the stored red dot flag.
            if (LanguageSwitchManager.isDevFeatureSwitchOn()) {
                // An explicit false means the red dot is already off, so the method returns early
                // and skips the write, the apply and the flow update below; null or true continue.
                if (LanguageSwitchManager.showRedDot == false) {
                    return
                }
                // Only the part before the first hyphen is kept, so a tag like "pt-BR" is stored
                // as "pt".
                val language = LanguageSwitchManager.currentLangTag
                    .split("-")[0] // only use language, not region
                LanguageSwitchManager.spEditor.putString("lastGuideLanguage", language)
            } else {
                LanguageSwitchManager.spEditor.putBoolean("showLanguageRedDot", false)
            }
            // Commits whichever of the two writes was made above.
            LanguageSwitchManager.spEditor.apply()
            // The in-memory flag is cleared first, then redDotFlow is set from getShowRedDot(),
            // with a null result emitted as false.
            LanguageSwitchManager.showRedDot = false
            LanguageSwitchManager.redDotFlow.update {
                LanguageSwitchManager.getShowRedDot() ?: false
            }
        }
    }
}
