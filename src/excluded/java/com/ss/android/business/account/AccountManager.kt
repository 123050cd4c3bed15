/*
 * Coordinates the app's account lifecycle: Facebook, Google and email sign-in, the passport
 * email-code flows, check-in and check-out RPCs, user-info loading and logout. On success the
 * sign-in paths share one sequence: check in, reload the user into AccountProvider, then onLogin
 * reconnects the push channel, posts a LOGIN event and sets the login state. Callback-style SDK
 * and RPC calls become suspend functions through suspendCoroutine, and a small callback class
 * resumes each one. Logout runs in a fixed order: server check-out, passport logout, then local
 * teardown in onLogout. Results reach callers through lambdas or through the callback interfaces
 * that the adapters wrap.
 */
package com.ss.android.business.account

import android.app.NotificationManager
import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.impl.BDAccountDelegate
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback
import com.bytedance.sdk.account.platform.api.IFacebookService
import com.bytedance.sdk.account.platform.api.IGoogleService
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.flutter.ISetActivityResultListener
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.account.LogoutCallBack
import com.ss.android.service.push.IPushService
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.Constants
import app.common.base.monitor.log.Logger2
import app.common.base.account.login.CheckInCallback
import app.common.base.account.login.CheckOutCallback
import app.common.base.account.login.FacebookActivityResultListener
import app.common.base.account.login.FacebookAuthAdapter
import app.common.base.account.login.GoogleActivityResultListener
import app.common.base.account.login.GoogleAuthAdapter
import app.common.base.account.login.GoogleClientCallback
import app.common.base.account.login.PureFacebookActivityResultListener
import app.common.base.account.login.PureFacebookAuthAdapter
import app.common.base.account.login.PureGoogleActivityResultListener
import app.common.base.account.login.PureGoogleAuthAdapter
import app.common.base.account.login.SaveUserCallback
import app.common.base.account.login.R
import app.common.base.account.login.util.ViewUtils
import app.common.base.data.result.ApiResult
import app.common.base.data.session.UserSession
import app.common.base.data.settings.DemoSettings
import app.common.event.status.LoginStatusEvent
import app.rpc.client.api.core.RpcClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object AccountManager {

    /**
     * Fallback text for onError handlers here and in the adapters when the SDK gives no errorMsg.
     * It is read from resources once, when AccountManager is first initialized, so later
     * configuration changes do not refresh it.
     */
    val networkExceptionMessage: String = BaseApplication.getApp().resources.getString(R.string.ui_standard_network_exception)

    fun clearLoginState(){
    }

    /**
     * Suspends until the passport logout answers. LogoutApiCallback resumes with the response's
     * success flag as data, so data is true only when logout succeeded.
     */
    suspend fun logoutFromServer(): ApiResult<Boolean> {
        return suspendCoroutine {
            val api = BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
            api.logout("user_logout", null, LogoutApiCallback(it))
        }
    }

    /**
     * Shared final step of sign-in: reconnects the push websocket with AccountProvider's
     * connection info, posts LOGIN on EventBus, then sets the login state. Because the event is
     * posted first, a subscriber delivered on the posting thread still sees the previous state.
     */
    fun onLogin() {
        ClaymoreServiceLoader.loadFirst(IPushService::class.java).connectWsChannel(AccountProvider.getWsConnectInfo())
        EventBus.getDefault().post(LoginStatusEvent(Constants.LoginStatus.LOGIN))
        AccountProvider.setLoginState(true)
    }


    /**
     * Local teardown after a successful passport logout: marks the account SDK logged out and
     * clears the push session key and the cached user, review and grade data. It then posts LOGOUT
     * before clearing the login state, the same post-then-set order as onLogin.
     */
    fun onLogout() {
        val iAccount = BDAccountDelegate.instance(BaseApplication.getApp())
        iAccount.isLogin = false
        ViewUtils.loadService(IPushService::class).clearSessionKey()
        AccountProvider.setUserInfo(null)
        AccountProvider.setReviewInfo(null)
        AccountProvider.setNeedConfirmGrade(null)
        EventBus.getDefault().post(LoginStatusEvent(Constants.LoginStatus.LOGOUT))
        AccountProvider.setLoginState(false)
    }

    /**
     * Refresh keyed by UserSession.userId that returns quietly when there is no id.
     * LoadUserRpcCallback stores only the showRateOtherReasons flag, so unlike getUserInfo this
     * leaves the cached user info as it was.
     */
    fun loadCurrentUserById() {
        val userId = UserSession.userId
        if (userId == null) return
        val req = PB_User.LoadUserReq().apply {
            this.userId = userId.toLong()
        }
        RpcClient.loadUser(req, LoadUserRpcCallback())
    }

    /**
     * Check-in must succeed before user info is reloaded. Returns false at the first failing step
     * and true only when both steps succeed. The sign-in flows below call it but go on to onLogin
     * whatever it returns.
     */
    suspend fun checkInAndUpdateUserInfo(): Boolean {
        val checkInResult = suspendCoroutine<ApiResult<Unit>> { sub->
            val req = PB_User.UserCheckInReq()
            RpcClient.getApi().userCheckIn(req, CheckInCallback(sub))
        }

        if (!checkInResult.isSuccess()) {
            return false
        }

        return getUserInfo().isSuccess()
    }


    /* ---account service---- */

    fun facebookLogin(success:()->Unit, error: (String) -> Unit) {
        // Each attempt gets a fresh LoginSdk. It receives the handler returned by
        // loginWithReadPermissions and is also handed to the activity-result listener, so both
        // refer to the same attempt.
        val loginSdk = LoginSdk()
        val loginCallback = object : LoginSdk.LoginCallback {
            override fun loginError(errorMessage: String) {
                clearLoginState()
                error(errorMessage)
            }

            // Success is reported only after check-in and the user reload finish on the main
            // scope. A failed check-in or reload still ends in onLogin and success().
            override fun loginSuccess() {
                MainScope().launch {
                    checkInAndUpdateUserInfo()
                    onLogin()
                    success()
                }
            }
        }
        // With no activity on the stack the method returns without calling success or error.
        val activity = ActivityStack.getTopActivity() ?: return
        // Only activities implementing ISetActivityResultListener get the result listener
        // installed; other activities still start the sign-in.
        if (activity is ISetActivityResultListener) {
            activity.setActivityResultListener(FacebookActivityResultListener(loginSdk))
        }
        val callback =
            FacebookAuthAdapter(loginCallback, activity, activity, "1198", "facebook")
        val permissionList = arrayListOf("public_profile")

        val facebookService =
            AuthorizeFramework.getService(
                IFacebookService::class.java)
        // A missing Facebook service is reported through loginError, which also runs
        // clearLoginState, and it is logged.
        if (facebookService != null) {
            loginSdk.facebookCallbackHandler =
                facebookService.loginWithReadPermissions(activity, permissionList, callback)
        } else {
            loginCallback.loginError("no service")
            Logger2.logError("Failed to login with facebook")
        }
    }

    /**
     * Same flow as facebookLogin, but with PureFacebookAuthAdapter, which takes only the login
     * callback, and with PureFacebookActivityResultListener.
     */
    fun pureFacebookLogin(success: () -> Unit, error: (String) -> Unit) {
        val loginSdk = LoginSdk()
        val loginCallback = object : LoginSdk.LoginCallback {
            override fun loginError(errorMessage: String) {
                clearLoginState()
                error(errorMessage)
            }

            override fun loginSuccess() {
                MainScope().launch {
                    checkInAndUpdateUserInfo()
                    onLogin()
                    success()
                }
            }
        }
        val activity = ActivityStack.getTopActivity() ?: return
        if (activity is ISetActivityResultListener) {
            activity.setActivityResultListener(PureFacebookActivityResultListener(loginSdk))
        }
        val callback = PureFacebookAuthAdapter(loginCallback)
        val permissionList = arrayListOf("public_profile")

        val facebookService =
            AuthorizeFramework.getService(
                IFacebookService::class.java)
        if (facebookService != null) {
            loginSdk.facebookCallbackHandler =
                facebookService.loginWithReadPermissions(activity, permissionList, callback)
        } else {
            loginCallback.loginError("no service")
            Logger2.logError("Failed to login with facebook")
        }
    }

    /**
     * Differs from the Facebook flows in two ways: loginError skips clearLoginState, and success
     * records setGoogleLogin(true), the flag that logout reads to add a Google client step.
     */
    fun googleLogin(success:()->Unit, error: (String) -> Unit) {
        val loginSdk = LoginSdk()
        val loginCallback = object : LoginSdk.LoginCallback {
            override fun loginError(errorMessage: String) {
                error(errorMessage)
            }

            override fun loginSuccess() {
                MainScope().launch {
                    checkInAndUpdateUserInfo()
                    onLogin()
                    DemoSettings.setGoogleLogin(true)
                    success()
                }
            }
        }

        val activity = ActivityStack.getTopActivity() ?: return
        if (activity is ISetActivityResultListener) {
            activity.setActivityResultListener(GoogleActivityResultListener(loginSdk))
        }
        val authAdapter =
            GoogleAuthAdapter(loginCallback, activity, activity, "1200", "google")
        val googleService =
            AuthorizeFramework.getService(
                IGoogleService::class.java)
        if (googleService != null) {
            // A service that is present can still return no handler. That case and a missing
            // service both go through LoginSdk.reportLoginUnavailable with the same login
            // callback.
            loginSdk.googleCallbackHandler =
                googleService.authorize(activity, 1, authAdapter)
            if (loginSdk.googleCallbackHandler == null) {
                loginSdk.reportLoginUnavailable(loginCallback)
            }
        } else {
            loginSdk.reportLoginUnavailable(loginCallback)
        }
    }

    /**
     * Google flow with PureGoogleAuthAdapter. Unlike googleLogin, it clears login state on error
     * and does not set the Google-login flag that logout checks.
     */
    fun pureGoogleLogin(success: () -> Unit, error: (String) -> Unit) {
        val loginSdk = LoginSdk()
        val loginCallback = object : LoginSdk.LoginCallback {
            override fun loginError(errorMessage: String) {
                clearLoginState()
                error(errorMessage)
            }

            override fun loginSuccess() {
                MainScope().launch {
                    checkInAndUpdateUserInfo()
                    onLogin()
                    success()
                }
            }
        }

        val activity = ActivityStack.getTopActivity() ?: return
        if (activity is ISetActivityResultListener) {
            activity.setActivityResultListener(PureGoogleActivityResultListener(loginSdk))
        }
        val authAdapter = PureGoogleAuthAdapter(loginCallback)
        val googleService =
            AuthorizeFramework.getService(
                IGoogleService::class.java)
        if (googleService != null) {
            loginSdk.googleCallbackHandler =
                googleService.authorize(activity, 1, authAdapter)
            if (loginSdk.googleCallbackHandler == null) {
                loginSdk.reportLoginUnavailable(loginCallback)
            }
        } else {
            loginSdk.reportLoginUnavailable(loginCallback)
        }
    }

    /**
     * Without a current user it resumes at once with a "not login" failure and sends no RPC.
     * Otherwise LoadUserContinuationCallback caches the user, review and extra info in
     * AccountProvider before resuming with the user.
     */
    suspend fun getUserInfo(): ApiResult<Model_User.UserInfo> {
        return suspendCoroutine {
            val currentUser = AccountProvider.getCurrentUser()
            if (currentUser == null) {
                it.resume(ApiResult(exception = Exception("not login")))
                // Leaving the block right after resume keeps the RPC path from resuming the same
                // continuation a second time.
                return@suspendCoroutine
            }
            val userId = currentUser.getUserId()
            val req = PB_User.LoadUserReq().apply {
                this.userId = userId
            }
            RpcClient.loadUser(
                req,
                LoadUserContinuationCallback(it)
            )
        }
    }

    /**
     * Fixed order: server check-out must succeed before the passport logout, and local state is
     * torn down only after the passport call succeeds. Each failure gives back a different message
     * and leaves local state as it was.
     */
    suspend fun logout(back: LogoutCallBack) {
        // 1. check out
        val checkOutResult = suspendCoroutine<ApiResult<Boolean>> { sub ->
            RpcClient.getApi().userCheckOut(PB_User.UserCheckOutReq(), CheckOutCallback(sub))
        }
        // A null data counts as failure, the same as false.
        if (checkOutResult.data != true) {
            back.onError("Check out failed")
            return
        }

        // 2. logout
        val logoutResult = logoutFromServer()
        if (logoutResult.data == true) {
            onLogout()
            // Only sessions where setGoogleLogin(true) was recorded, as googleLogin does, take
            // this branch. It builds a GoogleApiClient for the app context and hands it
            // GoogleClientCallback.
            if (DemoSettings.isGoogleLogin()) {
                val gso = GoogleSignInOptions.Builder(
                    GoogleSignInOptions.k
                ).a(3901.toString()).b().a()
                val googleApiClient = GoogleApiClient.Builder(BaseApplication.getApp())
                    .a(Auth.f, gso).a()
                googleApiClient.a(GoogleClientCallback(googleApiClient))
                googleApiClient.c()
            }

            // Reset on every successful logout, Google or not, so the next session starts without
            // the flag.
            DemoSettings.setGoogleLogin(false)
            // Cancelling notifications is best effort: any exception, including a failed cast, is
            // printed and back.onSuccess() still runs.
            try {
                (BaseApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            back.onSuccess()
        } else {
            back.onError("Passport check out failed")
        }
    }

    /**
     * Saves the given profile, then reloads it through getUserInfo so AccountProvider holds what
     * the server returns. Returns false if either the save or the reload fails.
     */
    suspend fun saveAndUpdateUser(userInfo: Model_User.UserInfo): Boolean {
        val saveUserResult = suspendCoroutine<Boolean> {
            val req = PB_User.SaveUserReq().apply { this.userInfo = userInfo }
            RpcClient.getApi().saveUser(req, SaveUserCallback(it))
        }
        if (!saveUserResult) return false

        return getUserInfo().isSuccess()
    }

    /*******************************  Passport   ****************************************/

    fun sendEmailVerifyCode(
        email: String,
        password: String,
        captcha: String,
        callBack: RequestVerifyCodeCallBack
    ) {
        // The SDK takes email, captcha, password, the reverse of this method's
        // password-then-captcha order. The value 4 is shared with verifyResetCode, while the
        // register calls pass 1.
        val bdaccountApi =
            BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
        bdaccountApi.emailSendCode(
            email, captcha, password, 4,
            0, "", null, EmailSendCodeAdapter(callBack)
        )
    }

    fun verifyResetCode(email: String, code: String, callBack: VerifyResetCodeCallBack) {
        // On success CheckCodeAdapter hands back the response ticket, which resetPasswordByTicket
        // takes, so the two calls run in that order.
        val bdaccountApi =
            BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
        bdaccountApi.emailCheckCode(
            email,
            code,
            4,
            null,
            "",
            CheckCodeAdapter(callBack)
        )
    }

    fun resetPasswordByTicket(ticket: String, password: String, callBack: ResetPwdCallBack) {
        // Takes the ticket from verifyResetCode; on success TicketResetPasswordAdapter runs
        // onLogin before reporting.
        val bdaccountApi =
            BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
        bdaccountApi.emailTicketResetPassword(
            password,
            ticket,
            null,
            "",
            TicketResetPasswordAdapter(callBack)
        )
    }

    fun checkEmailAvailable(email: String, callback: CheckEmailAvailableCallBack) {
        // EmailCheckRegisterAdapter reports true (available) when is_registered is not 1, and
        // stays silent when a captcha is needed.
        val bdaccountApi =
            BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
        bdaccountApi.emailCheckRegister(email, null, null, EmailCheckRegisterAdapter(callback))
    }

    fun sendRegisterVerifyCode(
        email: String,
        password: String,
        callBack: RequestVerifyCodeCallBack,
        captcha: String
    ) {
        // Register counterpart of sendEmailVerifyCode. Here callBack comes before captcha, so
        // positional calls cannot reuse the other method's argument order.
        val bdaccountApi =
            BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
        bdaccountApi.emailSendCode(
            email, captcha, password, 1,
            0, "", null, EmailSendCodeCaptchaAdapter(callBack)
        )
    }

    fun verifyRegisterCode(email: String, mailCode: String, callBack: VerifyRegisterCodeCallBack) {
        // When EmailRegisterVerifyAdapter sees success with error 0, it calls onLogin directly,
        // without the check-in and user reload that the other sign-in flows run first.
        val bdaccountApi =
            BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
        bdaccountApi.emailRegisterVerifyLogin(
            email,
            mailCode,
            1,
            listOf(),
            "",
            EmailRegisterVerifyAdapter(callBack)
        )
    }

    fun emailLogin(
        email: String,
        password: String,
        captcha: String = "",
        success: () -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Errors pass both code and message, using networkExceptionMessage when errorMsg is null.
        // Success runs the same check-in, reload, onLogin, success() sequence as the social
        // sign-ins.
        val bdaccountApi =
            BDAccountDelegate.createBDAccountApi(BaseApplication.getApp())
        bdaccountApi.loginWithEmail(
            email,
            password,
            captcha,
            object : EmailLoginQueryCallback() {
                override fun onError(
                    response: MobileApiResponse<EmailLoginQueryObj>,
                    errorCode: Int
                ) {
                    error(errorCode, response.errorMsg ?: networkExceptionMessage)
                }

                override fun onSuccess(response: MobileApiResponse<EmailLoginQueryObj>) {
                    MainScope().launch {
                        checkInAndUpdateUserInfo()
                        onLogin()
                        success()
                    }
                }
            })
    }

    fun postCommonRequest(url:String, params:HashMap<String, String>, callback:(json:JSONObject?)->Unit){
        // An exception thrown while starting the request becomes callback(null). Otherwise
        // CommonRequestCallback delivers a non-null JSONObject, even for a null response.
        try{
            BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestUrl(url, params, CommonRequestCallback(callback))
        }catch (e: Exception){
            callback.invoke(null)
        }
    }

}
