package com.ss.android.service.flutter

import android.app.Activity

import com.ss.commonbusiness.context.BaseActivity

import app.core.flutter.login.LoginResult

interface IFlutterService {

    /**
     * isPush tells whether the link came from a push.
     */
    fun handleDeeplink(openUrl: String, isPush: Boolean)

    /**
     * Suspends until the login page returns its LoginResult.
     */
    suspend fun gotoLoginPageForResult(activity: BaseActivity, scene: String?, requestCode: Int): LoginResult

    fun handleAppsFlyerInviteCode(code: String?)

    fun getStarlingTag(): String

    /**
     * Unlike getStarlingTag, this may return null.
     */
    fun getLanguageTag(): String?

    fun getRegion(): String?

    fun openTryADemoPage(context: Activity, initParamMap: HashMap<String, Any>, requestCode: Int);

    fun gotoMainPage(activity: Activity)

    fun goToActivationPage(activity: Activity)

    fun toImagePreviewPage(context: Activity, picList: ArrayList<String>, initialIndex: Int)
}
