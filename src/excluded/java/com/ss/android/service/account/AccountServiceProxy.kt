package com.ss.android.service.account

import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import app.servicelocator.ServiceLocator

/**
 * Forwards every call to the first IAccountService implementation found by the service locator.
 */
object AccountServiceProxy : IAccountService {
    /** Callers also reach the object as AccountServiceProxy.instance (some under the name AccountExtraSyncer). */
    val instance: AccountServiceProxy
        get() = this

    /**
     * Looked up once, when this object is first initialized. Later calls reuse that instance.
     */
    private val service = ServiceLocator.loadFirst(
        IAccountService::class.java,
        "com/ss/android/service/account/IAccountService"
    )

    override fun doCommonPostRequestUrl(
        url: String,
        params: HashMap<String, String>,
        callback: (JSONObject?) -> Unit
    ) {
        service.doCommonPostRequestUrl(url, params, callback)
    }

    override fun getFaceBookLoginAuthorizeToken(callback: ((String?) -> Unit)) {
        service.getFaceBookLoginAuthorizeToken(callback )
    }

    override fun getGoogleLoginAuthorizeToken(callback: ((String?) -> Unit)) {
        service.getGoogleLoginAuthorizeToken(callback)
    }

    override suspend fun syncUserExtraInfo() {
        service.syncUserExtraInfo()
    }

    override fun registerOidChangeListener(listener: (Long) -> Unit, add: Boolean) {
        service.registerOidChangeListener(listener, add)
    }

    override fun registerUserInfoChangeListener(listener: () -> Unit, register: Boolean) {
        service.registerUserInfoChangeListener(listener, register)
    }

    override fun checkLogin(fromPage: String, fromScene: String, requestCode: Int?): Unit? =
        service.checkLogin(fromPage, fromScene, requestCode)

    override suspend fun emailLogin(email: String, pwd: String): Boolean =
        service.emailLogin(email, pwd)

    override fun registerLoginStateChangeListener(listener: (Boolean) -> Unit, register: Boolean) {
        service.registerLoginStateChangeListener(listener, register)
    }

    override val googlePlatformInfo: Pair<String, String>
        get() = service.googlePlatformInfo
    override val faceBookPlatformInfo: Pair<String, String>
        get() = service.faceBookPlatformInfo
    override val odinId: String
        get() = service.odinId

    /**
     * Reads and writes go straight through to the delegate, so this proxy holds no state of its
     * own.
     */
    override var signInfoRecorder: SignInInfo?
        get() = service.signInfoRecorder
        set(value) {
            service.signInfoRecorder = value
        }

    override val userInfo: UserInfo?
        get() = service.userInfo

    /**
     * Hands back the delegate's flow itself, so collecting here sees the delegate's emissions.
     */
    override val userInfoFlow: StateFlow<UserInfoSnapshot?>
        get() = service.userInfoFlow

    override val isLogin: Boolean
        get() = service.isLogin

    override suspend fun logOut(sessionExpired: Boolean, callback: (Boolean) -> Unit) {
        service.logOut(sessionExpired, callback)
    }

    override suspend fun logout(callBack: LogoutCallback?) {
        service.logout(callBack)
    }

    override suspend fun refreshUserInfo() {
        service.refreshUserInfo()
    }
}
