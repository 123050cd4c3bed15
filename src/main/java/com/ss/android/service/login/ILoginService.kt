package com.ss.android.service.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.context.SuspendActivityLauncher
import java.io.Serializable

interface ILoginService {
    suspend fun cleanLoginInfo()

    /**
     * signInUp 0 is the sign-in page's own default; signupGuideParams go on to its sign-up guide.
     */
    fun gotoLoginPage(
        activity: Activity,
        fromPage: Int,
        scene: String?,
        signInUp: Int = 0,
        signupGuideParams: HashMap<String, Serializable>? = null
    )

    /**
     * Suspends until the login page, started through extendedHandler, returns its result for this
     * requestCode.
     */
    suspend fun gotoLoginPageForResult(
        extendedHandler: SuspendActivityLauncher,
        activity: FragmentActivity,
        scene: String,
        signInUp: Int?,
        backFromSignUp: Boolean,
        requestCode: Int,
        showSwitchAccountAlert: Boolean,
        directGoBackIntent: Intent?
    ): ActivityResult

    /**
     * Suspends until the login page returns its result for this requestCode; the activity starts
     * it with its own launcher.
     */
    suspend fun gotoLoginPageForResult(activity: PermissionHandlerHost, scene: String, requestCode: Int): ActivityResult =
        gotoLoginPageForResult(activity.launcher, activity, scene, null, false, requestCode, false, null)

    fun initAccount(context: Context)

    /**
     * Callers must handle a null session key.
     */
    fun getSessionKey(): String?
}
