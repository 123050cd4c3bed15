/*
 * A do-nothing account service. Request methods return without doing any work, and properties
 * report a logged-out user with empty identifiers. The user-info flow holds one snapshot with no
 * user and no change reason.
 */
package com.ss.android.service.account

import androidx.annotation.Keep
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

@Keep
class AccountServiceNoop : IAccountService {
    override fun doCommonPostRequestUrl(
        url: String,
        params: HashMap<String, String>,
        callback: (JSONObject?) -> Unit
    ) {
        /* NO OP */
    }

    override fun getFaceBookLoginAuthorizeToken(callback: ((String?) -> Unit)) {
        /* NO OP */
    }

    override fun getGoogleLoginAuthorizeToken(callback: ((String?) -> Unit)) {
        /* NO OP */
    }

    override suspend fun syncUserExtraInfo() {
        /* NO OP */
    }

    override fun registerOidChangeListener(listener: (Long) -> Unit, add: Boolean) {
        /* NO OP */
    }

    override fun registerLoginStateChangeListener(listener: (Boolean) -> Unit, register: Boolean) {
        /* NO OP */
    }

    override val googlePlatformInfo: Pair<String, String>
        get() = Pair("", "")
    override val faceBookPlatformInfo: Pair<String, String>
        get() = Pair("", "")
    override val odinId: String
        get() = ""

    /**
     * Reads always give null and the setter drops the value, so a write is never seen by a later
     * read.
     */
    override var signInfoRecorder: SignInInfo?
        get() = null
        set(value) {}

    override val userInfo: UserInfo?
        get() = null

    override fun registerUserInfoChangeListener(listener: () -> Unit, register: Boolean) {
    }

    override val isLogin: Boolean
        get() = false

    /**
     * Returns null instead of Unit, so a non-null test on the result fails.
     */
    override fun checkLogin(fromPage: String, fromScene: String, requestCode: Int?): Unit? {
        return null
    }

    /**
     * Each instance owns its own flow, and nothing here updates it, so it keeps the empty
     * snapshot.
     */
    override val userInfoFlow = MutableStateFlow(UserInfoSnapshot(null, null))

    override suspend fun emailLogin(email: String, pwd: String) = false

    override suspend fun logOut(sessionExpired: Boolean, callback: (Boolean) -> Unit) {
        // Reports failure to the callback at once, so a caller waiting on it still continues; the
        // LogoutCallback overload below never calls its callback.
        callback(false)
    }

    override suspend fun logout(callBack: LogoutCallback?) {

    }

    override suspend fun refreshUserInfo() {
    }

}
