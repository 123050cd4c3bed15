/*
 * Implements IAccountService mostly by delegation. User state and listener registration go to
 * AccountProvider, login, logout and user loading go to AccountManager, and third-party tokens
 * come from AuthorizeFramework services. Callback-based APIs are bridged into suspend functions
 * with suspendCoroutine or into plain lambdas through small wrappers. The last sign-in method is
 * kept in AccountPrefs as an integer code, and several calls depend on the current top activity
 * from ActivityStackManager.
 */
package com.ss.android.business.account

import androidx.annotation.Keep
import bridge.getIBaseActivity
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.bytedance.sdk.account.platform.api.IFacebookService
import com.bytedance.sdk.account.platform.api.IGoogleService
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User.LoadUserReq
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.business.account.utils.AccountPrefs
import com.ss.android.service.account.IAccountService
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.LogoutCallback
import com.ss.android.service.account.SignInInfo
import com.ss.android.service.account.UserInfo
import com.ss.android.service.account.UserInfoSnapshot
import com.ss.common.ehiaccount.business.AccessTokenCallback
import com.ss.common.ehiaccount.business.AccountLoginSession
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.ehiaccount.business.IdTokenCallback
import com.ss.common.ehiaccount.business.JsonResponseCall
import com.ss.common.ehiaccount.business.LoadUserCallback
import com.ss.common.ehiaccount.business.OAuthActivityResultRouter
import com.ss.common.ehiaccount.business.SsoActivityResultRouter
import com.ss.common.ehiaccount.provider.AccountProvider
import app.debug3.DebugSettings
import kotlinx.coroutines.flow.StateFlow
import app.lifecycle3.ActivityStackManager
import logging.Logger
import org.json.JSONObject
import router.SchemeRouter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * AccountService实现
 */
@Keep
class AccountServiceImpl : IAccountService {
    /**
     * Read from AccountProvider on every access, so this class holds no copy of the user.
     */
    override val userInfo: UserInfo?
        get() = AccountProvider.getCurrentUser()

    override val userInfoFlow: StateFlow<UserInfoSnapshot?> = AccountProvider.userStateFlow

    override val isLogin: Boolean
        get() = AccountProvider.isLoggedIn()

    override fun registerUserInfoChangeListener(listener: () -> Unit, register: Boolean) {
        if (register) {
            AccountProvider.addOnUserInfoChangeListener(listener)
        } else {
            AccountProvider.removeUserInfoChangeListener(listener)
        }
    }

    /**
     * Returns Unit when already logged in and null otherwise, so callers can tell an immediate
     * pass from a started or skipped sign-in. Login state is read from AccountServiceProxy, not
     * from isLogin here.
     */
    override fun checkLogin(fromPage: String, fromScene: String, requestCode: Int?): Unit? {
        if (AccountServiceProxy.isLogin) {
            return Unit
        }
        val activity = ActivityStackManager.getTopActivity() ?: return null
        // Skips routing when the top activity is closing or is already the sign-in screen, so
        // sign-in is not stacked over itself.
        if (activity.isFinishing || activity is SignInUpActivity) return null
        val route = SchemeRouter.route(
            activity, "pribelor://sign_in_source"
        ).withParam("from_scene", fromScene).withParam("from_page", fromPage)
        if (requestCode != null) {
            route.startForResult(requestCode)
        } else {
            route.start()
        }
        return null
    }

    /**
     * Persisted as an integer code in AccountPrefs: 3 means email (with the address in
     * record_sign_mail), 2 means default, 1 means empty and 0 means null. Any unknown stored code
     * reads back as null.
     */
    override var signInfoRecorder: SignInInfo?
        get() = when (AccountPrefs.record_sign_type) {
            3 -> SignInInfo.EmailSignInInfo(AccountPrefs.record_sign_mail)
            2 -> SignInInfo.DefaultSignInInfo
            1 -> SignInInfo.EmptySignInInfo
            else -> null
        }
        set(value) {
            when (value) {
                is SignInInfo.EmailSignInInfo -> {
                    AccountPrefs.record_sign_type = 3
                    // An email entry with a null account is stored as "", so it reads back as
                    // EmailSignInInfo(""), not as null.
                    AccountPrefs.record_sign_mail = value.account ?: ""
                }
                SignInInfo.DefaultSignInInfo -> AccountPrefs.record_sign_type = 2
                SignInInfo.EmptySignInInfo -> AccountPrefs.record_sign_type = 1
                null -> AccountPrefs.record_sign_type = 0
            }
        }

    /**
     * Suspends until AccountManager calls back. On success it first records the email through
     * AccountServiceProxy as the last sign-in and then resumes true. On any error it logs the code
     * and message and resumes false.
     */
    override suspend fun emailLogin(email: String, pwd: String): Boolean {
        return suspendCoroutine { continuation ->
            AccountManager.emailLogin(email, pwd, success = {
                AccountServiceProxy.signInfoRecorder = SignInInfo.EmailSignInInfo(account = email)
                Logger.instance.d("AccountServiceImpl", "emailLogin result success")
                continuation.resume(true)
            }, error = { _, e ->
                Logger.instance.d(
                    "AccountServiceImpl", "emailLogin result, code: ${e.code}, msg: ${e.msg}"
                )
                continuation.resume(false)
            })
        }
    }

    override suspend fun refreshUserInfo() {
        AccountManager.loadUserInfo()
    }

    override suspend fun syncUserExtraInfo() {
        // The user id is read from DebugSettings.countryCode, the same source that odinId returns.
        // When it is null, no request is sent.
        val userId = DebugSettings.countryCode
        if (userId != null) {
            val req = LoadUserReq()
            req.userId = userId.toLong()
            // The load is fired asynchronously and this function returns without waiting;
            // LoadUserCallback handles the result.
            Pb_I_Service.loadUserAsync(req, LoadUserCallback())
        }
    }
    override suspend fun logout(callBack: LogoutCallback?) {
        // Always passes false in the slot that logOut fills with sessionExpired.
        AccountManager.logout(false, callBack)
    }

    override suspend fun logOut(
        sessionExpired: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The Boolean callback is adapted through ResultLogoutCallback, giving true on success and
        // false on any error.
        return AccountManager.logout(sessionExpired, ResultLogoutCallback(
            callback
        ))
    }

    override fun registerLoginStateChangeListener(listener: (Boolean) -> Unit, register: Boolean) {
        if (register) {
            AccountProvider.addOnLoginStateChangeListener(listener)
        } else {
            AccountProvider.removeLoginStateChangeListener(listener)
        }
    }

    /**
     * Adds an SSO result router bound to this session on the top activity before the Facebook
     * login starts. The token then reaches the callback through AccessTokenCallback.
     */
    override fun getFaceBookLoginAuthorizeToken(callback: (String?) -> Unit) {
        val session = AccountLoginSession()
        val top = ActivityStackManager.getTopActivity()
        val baseActivity = top?.getIBaseActivity()
        if (baseActivity != null && top != null) {
            baseActivity.addActivityResultRouter(SsoActivityResultRouter(session))
            val tokenCallback = AccessTokenCallback(callback)
            val handler = AuthorizeFramework.getService(IFacebookService::class.java)
                ?.loginWithReadPermissions(top, arrayListOf("public_profile"), tokenCallback)
            session.facebookHandler = handler
            // A non-null handler means the login started, and the token callback will answer.
            // Every other path reports null at once: no top activity, no IBaseActivity, or no
            // Facebook service.
            if (handler != null) {
                return
            }
        }
        callback(null)
    }

    override val faceBookPlatformInfo: Pair<String, String>
        get() = "facebook" to "YOUR_FACEBOOK_PLATFORM_APP_ID"

    override fun getGoogleLoginAuthorizeToken(callback: (String?) -> Unit) {
        val session = AccountLoginSession()
        val top = ActivityStackManager.getTopActivity()
        val baseActivity = top?.getIBaseActivity()
        if (baseActivity != null && top != null) {
            // Follows the same order as the Facebook flow: the OAuth router is added first, then
            // the Google service is called, and null is reported immediately if no handler is
            // obtained.
            baseActivity.addActivityResultRouter(OAuthActivityResultRouter(session))
            val tokenCallback = IdTokenCallback(callback)
            val handler = AuthorizeFramework.getService(IGoogleService::class.java)
                ?.authorize(top, 1, tokenCallback)
            session.googleHandler = handler
            if (handler != null) {
                return
            }
        }
        callback(null)
    }

    override val googlePlatformInfo: Pair<String, String>
        get() = "google" to "YOUR_GOOGLE_PLATFORM_APP_ID"
    override fun doCommonPostRequestUrl(url: String, params: HashMap<String, String>, callback: (JSONObject?) -> Unit) {
        try {
            // Only exceptions thrown while issuing the request are caught here and turned into
            // callback(null); the response itself reaches the callback through JsonResponseCall.
            BDAccountDelegateInner.getCommonRequestProxy().doCommonPostRequestUrl(url, params,
                JsonResponseCall(callback))
        } catch (e: Exception) {
            callback(null)
        }
    }

    override val odinId: String
        get() = DebugSettings.countryCode

    /**
     * Adapts LogoutCallback to a Boolean lambda and drops the error message.
     */
    class ResultLogoutCallback(private val callback: (Boolean) -> Unit) : LogoutCallback {
        override fun onSuccess() {
            callback(true)
        }

        override fun onError(errorMsg: String) {
            callback(false)
        }
    }

    override fun registerOidChangeListener(listener: (Long) -> Unit, register: Boolean) {
        if (register) {
            AccountProvider.addOidChangeListener(listener)
        } else {
            AccountProvider.removeOidStateChangeListener(listener)
        }
    }

    companion object
}
