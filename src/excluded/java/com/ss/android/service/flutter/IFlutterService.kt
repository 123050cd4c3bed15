package com.ss.android.service.flutter

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.ss.android.common.utility.context.ActivityResult
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment

import flutter.service.DeepLinkSource
import kotlinx.coroutines.CoroutineScope

interface IFlutterService {

    /**
     * isPush tells whether the link came from a push.
     */
    fun handleDeeplink(openUrl: String, isPush: Boolean)

    fun handleDeepLink(openUrl: String?, linkSource: DeepLinkSource, bundle: Bundle?)

    /**
     * Suspends until the login page returns its result.
     */
    suspend fun gotoLoginPageForResult(activity: BaseActivity, scene: String?, requestCode: Int): ActivityResult

    fun handleAppsFlyerInviteCode(code: String?)

    fun getStarlingTag(): String

    /**
     * Unlike getStarlingTag, this may return null.
     */
    fun getLanguageTag(): String?

    fun getRegion(): String?

    fun openTryADemoPage(context: Activity, initParamMap: HashMap<String, Any>, requestCode: Int);

    fun gotoMainPage(activity: Activity, recreate: Boolean = false)

    fun goToActivationPage(activity: Activity)

    fun toImagePreviewPage(context: Activity, picList: ArrayList<String>, initialIndex: Int)

    fun markMessageRead(coroutineScope: CoroutineScope, noticeId: Long)

    fun openMainHomeFromQuizList(activity: Activity)

    fun openUrl(openUrl: String, bundle: Bundle?, useCustomTabsForExternalUrl: Boolean, pageAnimationType: Int?)

    fun logCustomTabPackageToUse(url: String)

    fun guidePayDone(fromSource: String, context: Context?)

    fun guidePayShowFail(url: String, initData: String?, context: Context?)

    fun getFrescoIntStatus(): Int

    fun setFrescoIntStatus(status: Int)

    fun inMainTab(): Boolean

    fun getMainTag(): String

    fun showHomePop(popName: String, homeFragment: BaseFragment, onShowPop: () -> Unit, endPop: (result: Boolean) -> Unit)

    fun hideHomePop(popName: String)

    fun showTakePhotoPop(popName: String, fragment: BaseFragment, onShowPop: () -> Unit, onEndPop: (result: Boolean) -> Unit)

    fun hideTakePhotoPop(popName: String)

    fun initTakePhotoPopTasks(activity: BaseActivity, fragment: BaseFragment)

    fun isMainActivity(activity: Activity?): Boolean

    fun shouldShowNewUserGuide(): Boolean
}
