/*
 * Implements the Flutter-facing service mostly by forwarding calls to app-side singletons for
 * language lookups, pop-up queues, deep links, sign-in, home navigation and the new-user guide
 * flags. The guide flags in NewUserGuidePrefs are shared state: clearShowUserGuide resets them,
 * the payment-guide callbacks set hasShowNewGuidePay, and shouldShowNewUserGuide reads all three.
 * Pop-ups go to EhiSimplePopManager under the queue names "home" and "take_photo", and the hide
 * methods dismiss them by the same names. Home navigation runs inside IsolateServiceProxy's auth
 * callback, so it happens only when that callback is invoked.
 */
package com.ss.android.business.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.welsato.common.track.LogParams
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import com.ss.android.business.account.signinup.FromPage
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.business.flutter.splash.SplashActivity
import com.ss.android.business.guide.NewUserGuidePrefs
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.business.main.MainActivity
import com.ss.android.business.message.MessageViewModel
import com.ss.android.business.pop.HomePopManager
import com.ss.android.business.pop.HomePopTask
import com.ss.android.business.pop.TakePhotoPopManager
import com.ss.android.business.pop.TakePhotoPopTask
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.business.push.deeplink.PushHomeDeeplink
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.common.utility.customtabs.CustomTabsPackageCache
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.toDisplayName
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.track.DEFAULT_TYPE
import com.ss.commonbusiness.context.track.logEventWithParams
import flutter.service.DeepLinkSource
import com.ss.android.service.flutter.IFlutterService
import app.debug2.DebugServiceProxy
import app.isolate.IsolateServiceProxy
import app.membership.MembershipServiceProxy
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import router.SchemeRouter

@Keep
class FlutterServiceImpl : IFlutterService {

    fun clearOpenPage() {
        MembershipServiceProxy.instance.clearShowOpenPage()
    }

    /**
     * Resets all three flags that shouldShowNewUserGuide reads, so it returns true again
     * afterwards.
     */
    fun clearShowUserGuide() {
        NewUserGuidePrefs.hasShow = false
        NewUserGuidePrefs.hasShowNewGuide = false
        NewUserGuidePrefs.hasShowNewGuidePay = false
    }

    override fun shouldShowNewUserGuide(): Boolean {
        Logger.instance.d("UserGuideSp", "NewUserGuideSp.hasShow ${NewUserGuidePrefs.hasShow} NewUserGuideSp.hasShowNewGuide ${NewUserGuidePrefs.hasShowNewGuide} NewUserGuideSp.hasShowNewGuidePay ${NewUserGuidePrefs.hasShowNewGuidePay}")
        // The guide is due only while hasShow is false and the two new-guide flags are not both
        // true; for example, hasShowNewGuide true with hasShowNewGuidePay false still returns
        // true.
        return !NewUserGuidePrefs.hasShow && !(NewUserGuidePrefs.hasShowNewGuide && NewUserGuidePrefs.hasShowNewGuidePay)
    }

    fun clearMusicData() {
    }

    fun musicNext() {
    }

    fun musicStop() {
    }

    fun showMusicCacheInfo() {
    }

    override fun getStarlingTag(): String {
        val localTag = LanguageSwitchManager.getCurrentLanguage()
        val tagList = LanguageSwitchManager.languageItems.map { it.langCode }
        // An exact match returns the current tag unchanged; otherwise the first supported tag
        // sharing its language prefix is used, and if none exists the unsupported tag is still
        // returned.
        if (!tagList.contains(localTag)) {
            // Fall back to a supported tag sharing the same language prefix
            val localTagPrefix = localTag.split("-")[0]
            // Matching the bare prefix or the prefix plus a hyphen keeps "pt-BR" (prefix "pt")
            // from matching a tag like "ptx"; with "pt-PT" listed it returns "pt-PT", and the
            // order of languageItems decides between several matches.
            val tag = tagList.firstOrNull { language ->
                language == localTagPrefix || language.startsWith("$localTagPrefix-")
            }
            return tag ?: localTag
        }
        return localTag

    }

    /**
     * Starts at -1 until setFrescoIntStatus stores a value; it lives only in this instance and is
     * not persisted.
     */
    private var initStatus = -1

    /**
     * Tabs are matched by enum ordinal; null is returned when no tab has that tag or when its root
     * is not a View.
     */
    fun getTabView(tag: MainTabItemTag): View? {
        return MainActivity.tabItems.firstOrNull {
            it.tag.ordinal == tag.ordinal
        }?.getRoot() as? View
    }

    override suspend fun gotoLoginPageForResult(
        activity: BaseActivity,
        scene: String?,
        requestCode: Int
    ): ActivityResult {
        // Always opens sign-in as FromPage.Profile with the caller's scene and request code, and
        // suspends until the launcher delivers the activity result.
        return SignInUpActivity.launcher.startForResult(
            activity.launcher,
            activity,
            requestCode,
            FromPage.Profile,
            scene,
            0,
            false,
            null,
            null
        )
    }

    /**
     * Logs to the debug service before dismissing by name from the "home" queue that showHomePop
     * adds to.
     */
    override fun hideHomePop(popName: String) {
        DebugServiceProxy.instance.logDebugLog("HomePop.hide>>>>", popName, false)
        EhiSimplePopManager.dismissPop("home", popName)
    }

    override fun showHomePop(
        popName: String,
        homeFragment: BaseFragment,
        onShowPop: () -> Unit,
        onEndPop: (Boolean) -> Unit
    ) {
        // An unknown popName matches no item and nothing is queued, so onShowPop and onEndPop are
        // never handed on; otherwise the item's index in homePopItems is passed to the task.
        HomePopManager.homePopItems.firstOrNull {
            it.type == popName
        }?.let {
            EhiSimplePopManager.addPop(
                "home",
                HomePopTask(
                    HomePopManager.homePopItems.indexOf(it),
                    popName,
                    homeFragment,
                    it,
                    onShowPop,
                    onEndPop
                )
            )
        }
    }

    override fun hideTakePhotoPop(popName: String) {
        DebugServiceProxy.instance.logDebugLog("TakePhotoPop.hide>>>>", popName, false)
        EhiSimplePopManager.dismissPop("take_photo", popName)
    }

    override fun showTakePhotoPop(
        popName: String,
        fragment: BaseFragment,
        onShowPop: () -> Unit,
        onEndPop: (Boolean) -> Unit
    ) {
        // Same lookup as showHomePop, but against takePhotoConfigs and the "take_photo" queue that
        // hideTakePhotoPop dismisses from.
        TakePhotoPopManager.takePhotoConfigs.firstOrNull {
            it.type == popName
        }?.let {
            EhiSimplePopManager.addPop(
                "take_photo",
                TakePhotoPopTask(
                    TakePhotoPopManager.takePhotoConfigs.indexOf(it),
                    popName,
                    fragment,
                    it,
                    onShowPop,
                    onEndPop
                )
            )
        }
    }

    override fun guidePayShowFail(url: String, initData: String?, context: Context?) {
        // The payment guide counts as shown if its marker appears anywhere in the url or in
        // initData; a null initData only skips that check.
        val hasShow = url.contains("open_screen_payment_guide") || initData?.contains("open_screen_payment_guide") == true
        if (hasShow) {
            NewUserGuidePrefs.hasShowNewGuidePay = true
        }
        // Home navigation and finishing the activity run whether or not the flag was set; a
        // context that is not an Activity is routed but not finished.
        IsolateServiceProxy.instance.auth {
            SchemeRouter.route(context, "pribelor://homePage").open()
            (context as? Activity)?.finish()
        }
    }

    override fun guidePayDone(fromSource: String, context: Context?) {
        // Unlike guidePayShowFail, only an exact fromSource match sets the flag.
        if (fromSource == "open_screen_payment_guide") {
            NewUserGuidePrefs.hasShowNewGuidePay = true
        }
        IsolateServiceProxy.instance.auth {
            SchemeRouter.route(context, "pribelor://homePage").open()
            (context as? Activity)?.finish()
        }
    }

    override fun inMainTab(): Boolean {
        return MainActivity.isHomeTabSelected
    }

    override fun markMessageRead(coroutineScope: CoroutineScope, noticeId: Long) {
        MessageViewModel.markRead(coroutineScope, noticeId)
    }

    override fun getRegion(): String {
        return RegionResolver.getCurrentRegion().code
    }

    fun getMainIntent(context: Context): Intent {
        return Intent(context, SplashActivity::class.java)
    }

    override fun initTakePhotoPopTasks(activity: BaseActivity, fragment: BaseFragment) {
        TakePhotoPopManager.initTakePhotoPops(activity, fragment)
    }

    override fun getLanguageTag(): String {
        return LanguageSwitchManager.getCurrentLanguage()
    }

    override fun goToActivationPage(activity: Activity) {
        SchemeRouter.route(activity, "pribelor://tutorial_page_2023012301").open()
    }

    override fun openUrl(
        openUrl: String,
        bundle: Bundle?,
        useCustomTabsForExternalUrl: Boolean,
        pageAnimationType: Int?
    ) {
        DeepLinkHandler.openDeepLink(
            openUrl,
            bundle,
            DeepLinkSource.Default,
            useCustomTabsForExternalUrl,
            pageAnimationType
        )
    }

    override fun handleDeepLink(openUrl: String?, linkSource: DeepLinkSource, bundle: Bundle?) {
        DeepLinkHandler.handleDeepLink(openUrl, linkSource, bundle)
    }

    override fun handleAppsFlyerInviteCode(code: String?) {
        // A null code returns before ActivationManager is called.
        ActivationManager.handleAppsFlyerCode(code ?: return)
    }

    override fun handleDeeplink(openUrl: String, isPush: Boolean) {
        // Only the push flag chooses the source; no bundle is passed.
        DeepLinkHandler.handleDeepLink(openUrl, if (isPush) DeepLinkSource.PUSH else DeepLinkSource.Default, null)
    }

    // No page of the app opens the demo or this image preview through the service.
    override fun openTryADemoPage(context: Activity, initParamMap: HashMap<String, Any>, requestCode: Int) {
    }

    override fun toImagePreviewPage(context: Activity, picList: ArrayList<String>, initialIndex: Int) {
    }

    override fun getMainTag(): String {
        // Same name as the pop queue used by showHomePop and hideHomePop.
        return "home"
    }

    override fun isMainActivity(activity: Activity?): Boolean {
        return activity is MainActivity
    }

    override fun gotoMainPage(activity: Activity, recreate: Boolean) {
        IsolateServiceProxy.instance.auth {
            val intent = SchemeRouter.route(activity, "pribelor://homePage")
            if (recreate) {
                // When recreate is true these flags clear the existing task so the home page
                // starts in a new one; otherwise the current back stack stays.
                intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            intent.open()
        }
    }

    override fun openMainHomeFromQuizList(activity: Activity) {
        PushHomeDeeplink.createHomePageDeeplink(activity, false).open()
    }

    override fun getFrescoIntStatus(): Int {
        return initStatus
    }

    override fun setFrescoIntStatus(status: Int) {
        initStatus = status
    }

    override fun logCustomTabPackageToUse(url: String) {
        runSafely({
            // Nothing is logged unless dev logging is enabled in the common settings.
            if (!SettingManagerDelegator.commonSetting().enableDevLog) {
                return@runSafely
            }
            val (pending, currentPackage) = CustomTabsPackageCache.getCachedPackageNameResult()
            // While the custom-tabs package lookup is still pending there is no package to report,
            // so the call returns without logging.
            if (pending) {
                return@runSafely
            }
            with(DEFAULT_TYPE) {
                val params = LogParams()
                params.put("type", "custom_tab_package_to_use")
                params.put("name", currentPackage.toDisplayName())
                params.put("url", url)
                logEventWithParams("dev_feature_stability", params, false)
            }
        }, null)
    }
}
