/*
 * Holds the app's account flow: sign-in by Facebook, Google or e-mail password, the e-mail code
 * and password-reset steps, loading and saving the server user record, and logout. The Facebook,
 * Google and e-mail password sign-ins each run a check-in and user reload, then onLoginSuccess,
 * which stamps lastLoginTime, clears logoutHandled, connects push and broadcasts the login. Logout
 * checks the user out on the server, then logs out of the account SDK, and only when both succeed
 * clears the stored user, session and notifications. lastLoginTime and logoutHandled are the state
 * the two sides share: logout reads them to spot an instant session expiry and to reset the device
 * mode once per login.
 */
package com.ss.common.ehiaccount.business

import bridge.getIBaseActivity
import android.app.NotificationManager
import android.content.Context
import baseactivity.IBaseActivity
import com.bytedance.rpc.RpcException
import com.bytedance.sdk.account.BDAccountExtraApiImpl
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.impl.BDAccountAPIV3Impl
import com.bytedance.sdk.account.impl.BDAccountCoreApiImpl
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.bytedance.sdk.account.mobile.query.EmailCheckRegisterQueryObj
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailCheckRegisterCallback
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback
import com.bytedance.sdk.account.platform.api.IFacebookService
import com.bytedance.sdk.account.platform.api.IGoogleService
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.bytedance.sdk.account.region.TTPManager
import com.bytedance.sdk.account.user.IBDAccountUserEntity
import com.renvenia.android.h.intelligence.R
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.welsato.common.track.LogParams
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResString
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.network.RpcResult
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.SignInInfo
import com.ss.android.service.account.LogoutCallback
import app.toast.ToastManager
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent
import com.ss.commonbusiness.context.track.EventTracker
import conversion.ConversionEvent
import conversion.ConversionService
import app.device2.DeviceRegisterManager
import app.lifecycle3.ActivityStackManager
import logging.Logger
import com.ss.android.service.push.IPushService
import com.bytedance.rpc.callback.RpcCallback
import app.servicelocator.ServiceLocator
import userentity.ExtendedUserEntity
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.atomic.AtomicBoolean

object AccountManager {

    /**
     * The single listener instance handed to the account SDK in init.
     */
    private val bDAccountEventListener = LogoutEventListener()

    /**
     * True once a logout has run the device-mode reset; onLoginSuccess sets it back to false, so
     * the reset runs at most once per login even if logout succeeds twice.
     */
    private val logoutHandled = AtomicBoolean(false)

    /**
     * Epoch millis of the last onLoginSuccess; logout compares it with now to flag a session that
     * ended within 3000 ms of sign-in, then zeroes it.
     */
    private var lastLoginTime = 0L

    var loginFlag: Boolean = false

    /** The code type of the school e-mail check, beside sign-up's 1 and reset's 4. */
    private const val SCHOOL_VERIFY_CODE_TYPE = 5

    /**
     * Runs on first access to the object, so the SDK listener is attached before any sign-in or
     * logout made through it.
     */
    init {
        // 注册账号事件监听
        BDAccountDelegateInner.instance(BaseApplication.getAppContext())
                .addListener(bDAccountEventListener)
    }

    /**
     * Starts Facebook sign-in from the top activity; if the stack has no activity nothing happens
     * and neither callback fires. On success a main-scope coroutine checks in, reloads the user,
     * runs onLoginSuccess, calls success and records the default sign-in info.
     */
    fun facebookLogin(success: () -> Unit, error: (IBDAccountUserEntity?, ApiErrorHelper.ApiError) -> Unit) {
        //构建适配器
        val session = AccountLoginSession()
        val loginCallback = object : AccountLoginSession.LoginResultListener {
            override fun onSuccess(ehiEntity: IBDAccountUserEntity?) {
                MainScope().launch {
                    checkInAndUpdateUserInfo()
                    onLoginSuccess(ehiEntity)
                    success()
                    AccountServiceProxy.signInfoRecorder = SignInInfo.DefaultSignInInfo
                }
            }

            override fun onFailure(ehiEntity: IBDAccountUserEntity?, errorMessage: ApiErrorHelper.ApiError) {
                error(ehiEntity, errorMessage)
            }
        }


        ActivityStackManager.getTopActivity()?.let { activity ->
            //拿到栈顶Activity并转换为IBaseActivity
            val iBaseActivity = activity.getIBaseActivity()
            //通过router处理Facebook授权
            iBaseActivity?.addActivityResultRouter(SignInActivityResultRouter(session))

            val param = linkedMapOf<String, String>()

            //初始化授权逻辑
            val facebookLoginAdapter = FacebookLoginAdapter(activity, param, loginCallback)

            val facebookReadPermissions = arrayListOf("public_profile")
            val facebookService = AuthorizeFramework.getService(IFacebookService::class.java)
            // With no Facebook service registered the caller gets a "no service" error plus a
            // toast; otherwise the returned handler is kept on the session.
            if (facebookService != null) {
                session.facebookHandler = facebookService.loginWithReadPermissions(activity, facebookReadPermissions, facebookLoginAdapter)
            } else {
                loginCallback.onFailure(null, ApiErrorHelper.ApiError(msg = "no service"))
                ToastManager.builder().showCommon("Failed to login with facebook")
            }
        }
    }

    /**
     * Same shape as facebookLogin, but success also sets CommonSP.isGoogleLogin, which logout
     * reads to sign out of Google as well, and records empty sign-in info.
     */
    fun googleLogin(success: () -> Unit, error: (IBDAccountUserEntity?, ApiErrorHelper.ApiError) -> Unit) {
        //构建适配器
        val session = AccountLoginSession()
        val loginCallback = object : AccountLoginSession.LoginResultListener {
            override fun onSuccess(ehiEntity: IBDAccountUserEntity?) {
                MainScope().launch {
                    checkInAndUpdateUserInfo()
                    onLoginSuccess(ehiEntity)
                    CommonSP.isGoogleLogin = true
                    success()
                    AccountServiceProxy.signInfoRecorder = SignInInfo.EmptySignInInfo
                }
            }

            override fun onFailure(ehiEntity: IBDAccountUserEntity?, errorMessage: ApiErrorHelper.ApiError) {
                error(ehiEntity, errorMessage)
            }
        }

        ActivityStackManager.getTopActivity()?.let { activity ->
            val iBaseActivity = activity.getIBaseActivity()
            if (iBaseActivity is IBaseActivity) {
                iBaseActivity.addActivityResultRouter(PlatformActivityResultRouter(session))
            }

            val platformService = AuthorizeFramework.getService(IGoogleService::class.java)
            if (platformService != null) {
                val options = linkedMapOf<String, String>()
                //Google授权适配器
                val authorizeAdapter = GoogleLoginAdapter(activity, options, platformService, loginCallback)
                //拉起 Google 弹窗
                session.googleHandler = platformService.authorize(activity, 1, authorizeAdapter)
                // Returns only when authorize gave a handler; a missing service and a null handler
                // both fall through to the "no service" failure and toast below.
                if (session.googleHandler != null) {
                    return
                }
            }
            loginCallback.onFailure(null, ApiErrorHelper.ApiError(msg = "no service"))
            ToastManager.builder().showCommon("Failed to login with Google")
        }
    }

    /**
     * Post-login work shared by the sign-in paths here and by the Pure*LoginListener classes.
     */
    fun onLoginSuccess(ehiEntity: IBDAccountUserEntity?) {
        // Stamped first so a logout within the next 3000 ms is reported as
        // session_expired_after_login.
        lastLoginTime = System.currentTimeMillis()

        logoutHandled.set(false)

        ehiEntity?.let {
            // 上报账号信息至TTP
            TTPManager.authBroadcast(it.secUid, (it as? ExtendedUserEntity)?.authInfo)

            val userInfo = ehiEntity.rawData
            // need_device_create must be exactly 1 in the raw user JSON; a missing key gives 0
            // from optInt, so no device-mode change is made.
            val needDeviceCreate = userInfo != null && userInfo.optInt("need_device_create") == 1
            if (needDeviceCreate && SettingManagerDelegator.exceptionOptSettings().isTrackForbidden) {
                val listener = DeviceIdResetListener()
                // If the device registrar is ready the mode change goes through with a listener;
                // otherwise the before-init variant is used.
                if (DeviceRegisterManager.initialized && DeviceRegisterManager.instance != null) {
                    DeviceRegisterManager.appLog.setChildMode(false, 5000L, listener)
                } else {
                    DeviceRegisterManager.appLog.setChildModeBeforeInit(false)
                }
            }
        }

        ServiceLocator.loadFirst(IPushService::class.java,"com/ss/android/service/push/IPushService")
            .connectWsChannel(
                BaseApplication.getAppContext(),
                AccountProvider.getSessionId(),
            )
        // Two login notices go out: an EventBus event and AccountProvider's login-change hook.
        EventBus.getDefault().post(LoginStatusChangeEvent(LoginStatusChangeEvent.LoginStatus.LOGIN))
        AccountProvider.notifyLoginChange("AccountManager-[onLoginSuccess]", true)

        // 分发转化事件
        ConversionService.logEvent(BaseApplication.getAppContext(), ConversionEvent.LoginEvent)
    }

    /**
     * Fetches the current user's record and caches it locally; a missing user, a response without
     * userInfo and an RPC error all resume with an error result rather than throwing.
     */
    suspend fun loadUserInfo(): RpcResult<Model_User.UserInfo> =
        suspendCoroutine { cont ->
            val userId = AccountProvider.getCurrentUser()?.userId ?: run {
                cont.resume(RpcResult(error = Exception("not login")))
                return@suspendCoroutine
            }

            val request = PB_User.LoadUserReq().apply {
                this.userId = userId
            }
            Pb_I_Service.loadUserAsync(
                request,
                object : RpcCallback<PB_User.LoadUserResp> {
                    override fun onSuccess(response: PB_User.LoadUserResp) {
                        Logger.d(
                            "AccountManager",
                            "loadUser error code: ${response.baseResp?.error?.code}",
                        )
                        if (response.userInfo == null) {
                            cont.resume(RpcResult(error = Exception("loadUser error code: ${response.baseResp?.error?.code}")))
                            return
                        }
                        // The caches are updated before resuming, so the caller sees the new user
                        // info as soon as loadUserInfo returns.
                        AccountProvider.setUserInfo(response.userInfo)
                        // reviewInfoJson is reset to an empty string when the response has no
                        // review info, so a value from an earlier load does not linger.
                        response.reviewInfo?.let {
                            CommonSP.reviewInfoJson = GsonUtils.toJson(it)
                        } ?: run {
                            CommonSP.reviewInfoJson = ""
                        }
                        // A null needConfirmGrade passes through as null, the same value logout
                        // sets.
                        AccountProvider.setLoginStatus(response.userExtraInfo?.needConfirmGrade)
                        CommonSP.showRateOtherReasons =
                            response.userExtraInfo?.showRateOtherReasons ?: false
                        cont.resume(RpcResult(result = response.userInfo))
                    }

                    override fun onError(error: RpcException) {
                        cont.resume(RpcResult(error = error))
                    }
                },
            )
        }

    /**
     * True only if the check-in RPC and the following loadUserInfo both succeed; a failed check-in
     * skips the reload. The login flows here run onLoginSuccess whatever this returns.
     */
    suspend fun checkInAndUpdateUserInfo(): Boolean {
        val response = suspendCoroutine<RpcResult<Boolean>> { cont ->
            Pb_I_Service.userCheckInAsync(
                PB_User.UserCheckInReq(),
                UserCheckInCallback(cont)
            )
        }
        if (response.error != null) {
            return false
        }
        val loadUserInfoResult = loadUserInfo()
        return loadUserInfoResult.error == null
    }

    /**
     * Saves the given user, then reloads it from the server so the cache matches what was stored;
     * false if either step fails.
     */
    suspend fun saveAndUpdateUser(userInfo: Model_User.UserInfo): Boolean {
        val result = suspendCoroutine<Boolean> { cont ->
            val request = PB_User.SaveUserReq().apply { this.userInfo = userInfo }
            Pb_I_Service.saveUserAsync(request, SaveUserCallback(cont))
        }
        if (!result) {
            return false
        }
        val loadUserInfoResult = loadUserInfo()
        return loadUserInfoResult.error == null
    }

    /**
     * Server check-out, then account SDK logout, then local cleanup; a failed stage stops the
     * chain and reports through the optional callback.
     */
    suspend fun logout(clearReport: Boolean, callback: LogoutCallback?) {
        // Example: login at 10000 ms and logout at 11200 ms gives 1200 < 3000, so the expiry is
        // reported; lastLoginTime is zeroed so a later logout does not report it again.
        if (clearReport && System.currentTimeMillis() - lastLoginTime < 3000) {
            lastLoginTime = 0
            AccountTracker.StabilityReporter.reportStability("session_expired_after_login", "logout", false, null, null)
            val params = LogParams()
            params.put("type", "session_expired_after_login")
            EventTracker.logEvent("dev_feature_stability", params, false)
        }
        val response = suspendCoroutine<RpcResult<Boolean>> { cont ->
            Pb_I_Service.userCheckOutAsync(
                PB_User.UserCheckOutReq(),
                UserCheckOutCallback(cont),
            )
        }
        // A failed or null check-out result ends here with no local state cleared.
        if (response.result != true) {
            callback?.onError("Check out failed")
            return
        }

        val logoutResult = suspendCoroutine<RpcResult<Boolean>> { cont ->
            if (!BDAccountDelegateInner.instance(BaseApplication.getAppContext()).isLogin) {
                ServiceLocator.loadFirst(IPushService::class.java,"com/ss/android/service/push/IPushService").clearSessionKey()
                cont.resume(RpcResult(result = true))
            } else {
                BDAccountCoreApiImpl.instance()
                    .logout("user_logout", null, LogoutApiCall(cont))
            }
        }

        if (logoutResult.result == true) {
            Logger.i("AccountManager", "onLogoutSuccess: ehiUserInfo=${AccountProvider.userInfo}")
            // Only the first successful logout after a login runs the device-mode reset; repeats
            // log and skip until onLoginSuccess clears the flag.
            if (logoutHandled.compareAndSet(false, true)) {
                if (SettingManagerDelegator.exceptionOptSettings().isTrackForbidden) {
                    val listener = DeviceIdResetListener()
                    if (DeviceRegisterManager.initialized && DeviceRegisterManager.instance != null) {
                        DeviceRegisterManager.appLog.setChildMode(false, 5000L, listener)
                    } else {
                        DeviceRegisterManager.appLog.setChildModeBeforeInit(false)
                    }
                }
            } else {
                Logger.i("AccountManager", "onLogoutSuccess: skip duplicate reset did")
            }

            //清空之前的session
            BDAccountDelegateInner.instance(BaseApplication.getAppContext()).setLogin(false)
            ServiceLocator.loadFirst(IPushService::class.java,"com/ss/android/service/push/IPushService").clearSessionKey()
            AccountProvider.setUserInfo(null)
            CommonSP.reviewInfoJson = ""
            AccountProvider.setLoginStatus(null)
            EventBus.getDefault().post(LoginStatusChangeEvent(LoginStatusChangeEvent.LoginStatus.LOGOUT))
            AccountProvider.notifyLoginChange("AccountManager-onLogoutSuccess", false)

            // Only googleLogin sets this flag; it is cleared just below whether or not the Google
            // client ever connects.
            if (CommonSP.isGoogleLogin) {
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    // 服务端 client id
                    .requestIdToken("YOUR_SERVER_CLIENT_ID")
                    .requestEmail()
                    .build()

                // 连接 Google 服务，连接回调中处理 Google 账号的登出
                val client = GoogleApiClient.Builder(BaseApplication.getAppContext())
                    .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                    .build()
                client.registerConnectionCallbacks(GoogleApiConnectionListener(client))
                client.connect()
            }
            CommonSP.isGoogleLogin = false

            // A failure cancelling notifications is printed and swallowed so callback.onSuccess
            // still runs.
            try {
                (BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callback?.onSuccess()
        } else {
            callback?.onError("Passport check out failed")
        }
    }

    /**
     * Reports whether the address is free: onResult(true) means not registered, so is_registered
     * == 1 gives onResult(false). When the response asks for a captcha, neither onResult nor
     * onFailure is called.
     */
    fun checkEmailRegistered(email: String, scene: String, callback: SimpleLoginCallback) {
        //邮箱检验
        BDAccountExtraApiImpl.instance().emailCheckRegister(email, null, null, object : EmailCheckRegisterCallback() {
            override fun onSuccess(response: MobileApiResponse<EmailCheckRegisterQueryObj>) {
                AccountTracker.StabilityReporter.reportStability("check_email", scene, response.error == 0, response.error, response.errorMsg)

                if (!response.needCaptcha()) {
                    val isRegistered = response.mobileObj.is_registered == 1
                    callback.onResult(!isRegistered)
                }
            }

            override fun onError(response: MobileApiResponse<EmailCheckRegisterQueryObj>, errorCode: Int) {
                AccountTracker.StabilityReporter.reportStability("check_email", scene, false, response.error, response.errorMsg)

                if (!response.needCaptcha()) {
                    callback.onFailure(response.errorMsg ?: getResString(R.string.gauth_tutor_connection_unstable))
                }
            }
        })
    }

    /**
     * Sends a type 4 code, the reset type that verifyEmailCode checks; the caller is told before
     * the stability event is logged.
     */
    fun sendPasswordResetCode(email: String, callBack: AccountOperationCallback) {
            //发送重置密码验证码
            BDAccountExtraApiImpl.instance().emailSendCode(email, "", "", 4,
                    0, "", null, object : EmailSendCodeCallback() {

                override fun onSuccess(response: MobileApiResponse<EmailSendCodeQueryObj>) {
                    callBack.onResult(response.success)
                    AccountTracker.StabilityReporter.reportStability("send_verify_code","reset_password", response.error == 0, response.error, response.errorMsg)
                }

                override fun onError(response: MobileApiResponse<EmailSendCodeQueryObj>, errorCode: Int) {
                    callBack.onError(errorCode, response.errorMsg ?: getResString(R.string.gauth_tutor_connection_unstable))
                    AccountTracker.StabilityReporter.reportStability("send_verify_code","reset_password", false, response.error, response.errorMsg ?: getResString(R.string.gauth_tutor_connection_unstable))
                }
            })

    }

    /**
     * Type 1 is the sign-up code that verifyRegisterCode checks; the password and optional captcha
     * go with the request.
     */
    fun sendEmailVerifyCode(email: String, password: String, callBack: AccountOperationCallback, captcha: String = "") {
            //发送验证码
            BDAccountExtraApiImpl.instance().emailSendCode(email, captcha, password, 1,
                    0, "", null, SignUpVerifyCodeCallback(callBack))

    }

    /**
     * Checks the sign-up code sent to the email; a passing check signs the new user in.
     */
    fun verifyRegisterCode(email: String, mailCode: String, callBack: TokenResultCallback) {
            BDAccountExtraApiImpl.instance().emailRegisterVerifyLogin(email, mailCode, 1, emptyMap(), "", SignUpCheckCodeCallback(callBack))
    }

    /**
     * Checks the reset code sent to the email; a passing check hands on the ticket the reset takes.
     */
    fun verifyEmailCode(email: String, mailCode: String, callBack: LoginResultCallback) {
            BDAccountExtraApiImpl.instance().emailCheckCode(email, mailCode, 4, null, "", ResetPasswordCheckCodeCallback(callBack))
    }

    /**
     * Sets the new password with the ticket of a passed code check; a reset signs the user in.
     */
    fun resetPassword(email: String, password: String, callBack: ResultCallback, ticket: String) {
            BDAccountExtraApiImpl.instance().emailTicketResetPassword(password, ticket, null, "", ResetPasswordCallback(callBack))
    }

    /**
     * Sends the school e-mail check's code; a refused send tells why (see SchoolVerifyCodeCallback).
     */
    fun sendSchoolVerifyCode(email: String, callBack: BooleanCallback) {
            BDAccountExtraApiImpl.instance().emailSendCode(email, "", "", SCHOOL_VERIFY_CODE_TYPE,
                    0, "", null, SchoolVerifyCodeCallback(callBack))
    }

    /**
     * Checks the school e-mail code; a passing check hands on the ticket the school e-mail check takes.
     */
    fun verifySchoolCode(email: String, mailCode: String, callBack: LoginResultCallback) {
            BDAccountExtraApiImpl.instance().emailCheckCode(email, mailCode, SCHOOL_VERIFY_CODE_TYPE, null, "", SchoolVerifyCheckCodeCallback(callBack))
    }

    /**
     * Password sign-in; on success a main-scope coroutine runs extraLoginAction before success,
     * and sign-in info and isGoogleLogin are left as they are.
     */
    fun emailLogin(email: String, password: String, captcha: String = "", success: () -> Unit, error: (IBDAccountUserEntity?, ApiErrorHelper.ApiError) -> Unit) {
            //调用Email登录接口
            BDAccountAPIV3Impl.instance().loginWithEmail(email, password, captcha, object : EmailLoginQueryCallback() {
                override fun onError(response: MobileApiResponse<EmailLoginQueryObj>, errorCode: Int) {
                    // The error path takes userInfo from the response's mobileObj and maps the
                    // whole response into an ApiError.
                    error(response.mobileObj.userInfo, ApiErrorHelper.ApiErrorMapper.fromResponse(response))
                }

                override fun onSuccess(response: MobileApiResponse<EmailLoginQueryObj>) {
                    MainScope().launch {
                        extraLoginAction(response.mobileObj.userInfo)
                        success()
                    }
                }
            })
    }

    /**
     * The check-in, reload and post-login sequence the social sign-ins run inline, offered for
     * callers outside this object.
     */
    suspend fun extraLoginAction(ehiEntity: IBDAccountUserEntity?) {
        checkInAndUpdateUserInfo()
        onLoginSuccess(ehiEntity)
    }
}
