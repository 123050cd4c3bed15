package com.ss.android.service.account

import android.app.Activity
import android.content.Context
import app.lifecycle3.EmptyActivityLifecycleCallbacks
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.common.utility.context.BaseApplication

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

interface IAccountService {
    fun doCommonPostRequestUrl(url: String,
                               params: java.util.HashMap<String, String>,
                               callback: (result: JSONObject?) -> Unit)
    /**
     * The register flag chooses add or remove, so callers keep the same function instance for both
     * calls.
     */
    val isLogin: Boolean
    val userInfo: UserInfo?
    val odinId: String
    /**
     * The current user with the account event that last changed it.
     */
    val userInfoFlow: StateFlow<UserInfoSnapshot?>
    var signInfoRecorder: SignInInfo?
    val googlePlatformInfo: Pair<String, String>
    val faceBookPlatformInfo: Pair<String, String>
    fun getGoogleLoginAuthorizeToken(callback: (String?) -> Unit)
    fun getFaceBookLoginAuthorizeToken(callback: (String?) -> Unit)
    fun registerUserInfoChangeListener(listener: () -> Unit, register: Boolean)
    fun registerLoginStateChangeListener(listener: (isLogin: Boolean) -> Unit, register: Boolean)
    fun registerOidChangeListener(listener: (Long) -> Unit, add: Boolean)
    /**
     * Returns Unit when the user is logged in; otherwise null, after opening the sign-in page.
     */
    fun checkLogin(fromPage: String, fromScene: String, requestCode: Int? = null): Unit?
    /**
     * Suspends; action receives a Boolean once the check has run: false when the user was logged
     * in already, true when the user logged in through the sign-in page this opened. A user who
     * leaves that page without logging in gets no call.
     */
    suspend fun checkLoginStatusBeforeAction(context: Context?,
                                             fromPage: String,
                                             fromScene: String?,
                                             code: Int,
                                             action: (Boolean) -> Unit) {
        if (isLogin) {
            action(false)
            return
        }
        val loggedIn = suspendCancellableCoroutine { continuation ->
            lateinit var listener: (Boolean) -> Unit
            // The sign-in page closing ends the wait too, so a later login elsewhere runs nothing.
            val pageClosed = object : EmptyActivityLifecycleCallbacks() {
                override fun onActivityDestroyed(activity: Activity) {
                    if (activity is SignInUpActivity && !activity.isChangingConfigurations) listener(isLogin)
                }
            }
            listener = { login ->
                registerLoginStateChangeListener(listener, false)
                BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(pageClosed)
                if (continuation.isActive) continuation.resume(login)
            }
            registerLoginStateChangeListener(listener, true)
            BaseApplication.getApplication().registerActivityLifecycleCallbacks(pageClosed)
            continuation.invokeOnCancellation {
                registerLoginStateChangeListener(listener, false)
                BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(pageClosed)
            }
            checkLogin(fromPage, fromScene ?: "", code)
        }
        if (loggedIn) action(true)
    }

    suspend fun emailLogin(email: String, pwd: String): Boolean

    /**
     * 退出登录
     */
    suspend fun logout(callBack: LogoutCallback? = null)

    //退出登录
    suspend fun logOut(sessionExpired: Boolean = false, callback: (result: Boolean) -> Unit)

    suspend fun syncUserExtraInfo()

    suspend fun refreshUserInfo()

    /**
     * True when the logged-in user has this id.
     */
    suspend fun isOwner(id: Long): Boolean = isLogin && userInfo?.userId == id
}
