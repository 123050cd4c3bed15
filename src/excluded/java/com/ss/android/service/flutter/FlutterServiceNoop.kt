package com.ss.android.service.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.ss.android.common.utility.context.ActivityResult
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import flutter.service.DeepLinkSource
import kotlinx.coroutines.CoroutineScope

/**
 * Flutter模块服务的空实现
 */
@Keep
class FlutterServiceNoop : IFlutterService {
    override fun gotoMainPage(activity: Activity, recreate: Boolean) {
    }

    /**
     * Returns the fixed ActivityResult(0, null) at once and never opens a page.
     */
    override suspend fun gotoLoginPageForResult(activity: BaseActivity, scene: String?, requestCode: Int): ActivityResult {
        return ActivityResult(0, null)
    }

    override fun handleAppsFlyerInviteCode(code: String?) {
    }

    override fun markMessageRead(coroutineScope: CoroutineScope, noticeId: Long) {
    }

    override fun openMainHomeFromQuizList(activity: Activity) {
    }

    override fun openUrl(openUrl: String, bundle: Bundle?, useCustomTabsForExternalUrl: Boolean, pageAnimationType: Int?) {
    }

    override fun handleDeepLink(openUrl: String?, linkSource: DeepLinkSource, bundle: Bundle?) {
    }

    override fun handleDeeplink(openUrl: String, isPush: Boolean) {
    }

    override fun openTryADemoPage(context: Activity, initParamMap: HashMap<String, Any>, requestCode: Int) {
    }

    override fun toImagePreviewPage(context: Activity, picList: ArrayList<String>, initialIndex: Int) {
    }

    override fun logCustomTabPackageToUse(url: String){
    }

    override fun guidePayDone(fromSource: String, context: Context?) {
    }

    override fun guidePayShowFail(url: String, initData: String?, context: Context?) {
    }

    override fun getStarlingTag(): String {
        return ""
    }

    override fun getRegion(): String {
        return ""
    }

    override fun getLanguageTag(): String {
        return ""
    }

    override fun getFrescoIntStatus(): Int {
        // Always returns -2, whatever was passed to setFrescoIntStatus, which ignores its
        // argument.
        return -2
    }

    override fun setFrescoIntStatus(status: Int) {
    }

    override fun inMainTab(): Boolean {
        return false
    }

    override fun getMainTag(): String {
        return ""
    }

    /**
     * Neither onShowPop nor endPop is ever called, so a caller waiting for endPop gets no result.
     */
    override fun showHomePop(popName: String, homeFragment: BaseFragment, onShowPop: () -> Unit, endPop: (result: Boolean) -> Unit) {
    }

    override fun hideHomePop(popName: String) {
    }

    /**
     * Neither callback is ever called, so a caller waiting for onEndPop gets no result.
     */
    override fun showTakePhotoPop(popName: String, fragment: BaseFragment, onShowPop: () -> Unit, onEndPop: (result: Boolean) -> Unit) {
    }

    override fun hideTakePhotoPop(popName: String) {
    }

    override fun initTakePhotoPopTasks(activity: BaseActivity, fragment: BaseFragment) {
    }

    override fun goToActivationPage(activity: Activity) {
    }

    override fun isMainActivity(activity:Activity?):Boolean {
        return false
    }

    override fun shouldShowNewUserGuide(): Boolean {
        return false
    }
    /**
     * These members have no override, so they are not part of FlutterService. Calls need a
     * FlutterServiceNoop reference, and each returns null or does nothing.
     */
    fun getMainIntent(context: Context): Intent? {
        return null
    }

    fun getTabView(tag: MainTabItemTag): View? {
        return null
    }

    fun clearShowUserGuide() {

    }

    fun clearOpenPage() {

    }

    fun showMusicCacheInfo() {

    }

    fun clearMusicData() {

    }

    fun musicStop() {

    }

    fun musicNext() {

    }
}
