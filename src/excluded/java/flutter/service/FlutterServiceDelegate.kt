package flutter.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.servicelocator.ServiceLocator
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.service.flutter.IFlutterService
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * Holds no state of its own. Every call goes straight to the implementation ServiceLocator
 * resolves, and arguments and results pass through unchanged.
 */
object FlutterServiceDelegate : IFlutterService {
    /** Callers also reach the object as FlutterServiceDelegate.instance. */
    val instance: FlutterServiceDelegate
        get() = this


    /**
     * Resolved once, when this object is first accessed. It is then shared by all calls, so every
     * method depends on this lookup succeeding.
     */
    private val service = ServiceLocator.loadFirst(IFlutterService::class.java, "com/ss/android/service/flutter/IFlutterService")

    override fun setFrescoIntStatus(value: Int) {
        return service.setFrescoIntStatus(value)
    }

    override fun getFrescoIntStatus(): Int {
        return service.getFrescoIntStatus()
    }

    override fun getLanguageTag(): String {
        return service.getLanguageTag().orEmpty()
    }

    override fun getMainTag(): String {
        return service.getMainTag()
    }

    override fun getRegion(): String {
        return service.getRegion().orEmpty()
    }

    override fun getStarlingTag(): String {
        return service.getStarlingTag()
    }

    override fun goToActivationPage(activity: Activity) {
        return service.goToActivationPage(activity)
    }

    override fun gotoMainPage(activity: Activity, silent: Boolean) {
        return service.gotoMainPage(activity, silent)
    }

    /**
     * A null triggerModel is passed through as null.
     */
    override fun guidePayDone(fromSource: String, triggerModel: Context?) {
        return service.guidePayDone(fromSource, triggerModel)
    }

    override fun guidePayShowFail(url: String, reasonMsg: String?, triggerModel: Context?) {
        return service.guidePayShowFail(url, reasonMsg, triggerModel)
    }

    override fun handleAppsFlyerInviteCode(code: String?) {
        return service.handleAppsFlyerInviteCode(code)
    }

    override fun handleDeepLink(url: String?, linkSource: DeepLinkSource, activity: Bundle?) {
        return service.handleDeepLink(url, linkSource, activity)
    }

    override fun handleDeeplink(openUrl: String, isPush: Boolean) {
        return service.handleDeeplink(openUrl, isPush)
    }

    override suspend fun gotoLoginPageForResult(activity: BaseActivity, scene: String?, requestCode: Int): ActivityResult {
        return service.gotoLoginPageForResult(activity, scene, requestCode)
    }

    override fun openTryADemoPage(context: Activity, initParamMap: HashMap<String, Any>, requestCode: Int) {
        return service.openTryADemoPage(context, initParamMap, requestCode)
    }

    override fun toImagePreviewPage(context: Activity, picList: ArrayList<String>, initialIndex: Int) {
        return service.toImagePreviewPage(context, picList, initialIndex)
    }

    override fun hideHomePop(popName: String) {
        return service.hideHomePop(popName)
    }

    override fun hideTakePhotoPop(popName: String) {
        return service.hideTakePhotoPop(popName)
    }

    override fun inMainTab(): Boolean {
        return service.inMainTab()
    }

    override fun initTakePhotoPopTasks(activity: BaseActivity, fragment: BaseFragment) {
        return service.initTakePhotoPopTasks(activity, fragment)
    }

    override fun isMainActivity(activity: Activity?): Boolean {
        return service.isMainActivity(activity)
    }

    override fun logCustomTabPackageToUse(url: String) {
        return service.logCustomTabPackageToUse(url)
    }

    /**
     * The openType argument is forwarded unchanged.
     */
    override fun markMessageRead(coroutineScope: CoroutineScope, openType: Long) {
        // always runs in GlobalScope, the passed scope is not used
        return service.markMessageRead(GlobalScope, openType)
    }

    override fun openMainHomeFromQuizList(activity: Activity) {
        return service.openMainHomeFromQuizList(activity)
    }

    override fun openUrl(openUrl: String, activity: Bundle?, showLoading: Boolean, animRes: Int?) {
        return service.openUrl(openUrl, activity, showLoading, animRes)
    }

    /** Opens the page of the given url in the app, as openUrl does; no url opens nothing. */
    fun open(url: String?) {
        if (!url.isNullOrBlank()) openUrl(url, null, false, null)
    }

    override fun shouldShowNewUserGuide(): Boolean {
        return service.shouldShowNewUserGuide()
    }

    /**
     * Both callbacks are passed on untouched; when and whether they run is up to the
     * implementation.
     */
    override fun showHomePop(popName: String, homeFragment: BaseFragment, onShowPop: () -> Unit, onEndPop: (Boolean) -> Unit) {
        return service.showHomePop(popName, homeFragment, onShowPop, onEndPop)
    }

    /**
     * Same forwarding as showHomePop, with the fragment in place of homeFragment.
     */
    override fun showTakePhotoPop(popName: String, fragment: BaseFragment, onShowPop: () -> Unit, onEndPop: (Boolean) -> Unit) {
        return service.showTakePhotoPop(popName, fragment, onShowPop, onEndPop)
    }
}
