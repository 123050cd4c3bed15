/*
 * Exposes the signed-in account: login state and the user entity come from the account SDK
 * delegate, the session id from a cookie, and the profile and review info from JSON kept in
 * CommonSP. setUserInfo writes the profile JSON, runs the user-info listeners, posts a
 * CardTypeResolver event and updates AccountHolder.currentUser, while userInfo and getCurrentUser
 * read that JSON back. The three listener lists are added to, removed from and iterated only
 * inside MainThreadUtils.runOnMainThread blocks. userFlow is seeded from getCurrentUser when the
 * object is first used.
 */
package com.ss.common.ehiaccount.provider

import accountsdk.AccountGlobalContext
import accountsdk.AccountUserEntity
import card.CardTypeResolver
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.bytedance.sdk.account.utils.Utils
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.account.BasicUserInfo
import com.ss.android.service.account.RemoteUserInfo
import com.ss.android.service.account.UserInfoSnapshot
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLogger

object AccountProvider {

    /**
     * Property initializers run top to bottom, so this runs before the listener lists,
     * accountListener and the init block exist, and getCurrentUser must not touch them; nothing in
     * this object emits a later value into the flow.
     */
    val userFlow = MutableStateFlow(
        UserInfoSnapshot(getCurrentUser(), null)
    )
    val userStateFlow = userFlow.asStateFlow()

    private val loginStateListeners = mutableListOf<(Boolean) -> Unit>()
    private val userInfoListeners = mutableListOf<() -> Unit>()
    private val oidChangeListeners = mutableListOf<(Long) -> Unit>()

    /**
     * Held as a field so a single instance is registered with the SDK delegate in init.
     */
    private val accountListener = AccountEventListener()

    init {
        BDAccountDelegateInner.instance(BaseApplication.instance)
            .addListener(accountListener)
    }

    /**
     * Reads the "sessionid" cookie for the SDK's cookie host; any exception is swallowed and an
     * empty string returned.
     */
    fun getSessionId(): String {
        return try {
            Utils.getSpecialCookieInfo(
                AccountGlobalContext.getInstance().getCookieHost(),
                "sessionid"
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * An empty stored string short-circuits to null without calling the JSON parser.
     */
    fun getUserProfileReviewInfo(): PB_User.UserProfileReviewInfo? {
        val userInfoReviewJson = CommonSP.reviewInfoJson
        if (userInfoReviewJson.isEmpty()) {
            return null
        }
        return GsonUtils.fromJsonOrNull(
            userInfoReviewJson,
            PB_User.UserProfileReviewInfo::class.java
        )
    }

    /**
     * Re-decodes the stored JSON on every read, and setUserInfo(null) stores an empty string,
     * which makes this null.
     */
    val userInfo: Model_User.UserInfo?
        get() {
            val userInfoJson = CommonSP.userInfoJson
            if (userInfoJson.isEmpty()) {
                return null
            }
            return GsonUtils.fromJsonOrNull(userInfoJson, Model_User.UserInfo::class.java)
        }

    fun isLoggedIn() = BDAccountDelegateInner.instance(BaseApplication.instance).isLogin

    /** Whether the user's plus membership is active, by the last equity summary. */
    val isPlus: Boolean
        get() = EquityProvider.isEquityAvailable()

    val equitySummaryLiveData get() = EquityProvider.equitySummary

    /** Only a signed-in user may type a reason of their own when rating. */
    fun isOtherReasonEditEnabled() = isLoggedIn()

    /** The user's extra info is synced only for a logged-in user. */
    fun shouldSkipExtraInfoSync() = !isLoggedIn()

    /**
     * Returns null unless the SDK reports a login and its user object is an AccountUserEntity. The
     * id and new-user flag come from that entity, but email, nickname, grade and icon come from
     * the stored profile, so they are null until setUserInfo has stored one; each of those four
     * fields re-reads and re-parses the JSON.
     */
    fun getCurrentUser(): RemoteUserInfo? {
        if (!isLoggedIn()) return null
        return BDAccountDelegateInner.instance(BaseApplication.instance).userInfo.let {
            val accountUser = it as? AccountUserEntity ?: return null
            RemoteUserInfo(
                accountUser.userId,
                accountUser.isNewUser,
                userInfo?.email,
                userInfo?.nickName,
                userInfo?.stuGrade,
                userInfo?.icon,
            )
        }
    }

    /**
     * Removal runs on the main thread like every add and notify, so the list is never changed
     * during a main-thread iteration from another thread.
     */
    fun removeLoginStateChangeListener(listener: (Boolean) -> Unit) {
        MainThreadUtils.runOnMainThread {
            loginStateListeners.remove(listener)
        }
    }

    fun removeUserInfoChangeListener(listener: () -> Unit) {
        MainThreadUtils.runOnMainThread {
            userInfoListeners.remove(listener)
        }
    }

    fun removeOidStateChangeListener(listener: (Long) -> Unit) {
        MainThreadUtils.runOnMainThread {
            oidChangeListeners.remove(listener)
        }
    }

    /**
     * A listener already in the list is not added twice, so removing it must pass an equal
     * reference, usually the same lambda instance.
     */
    fun addOnLoginStateChangeListener(listener: (Boolean) -> Unit) {
        MainThreadUtils.runOnMainThread {
            if (listener !in loginStateListeners) {
                loginStateListeners.add(listener)
            }
        }
    }

    fun addOnUserInfoChangeListener(listener: () -> Unit) {
        MainThreadUtils.runOnMainThread {
            if (listener !in userInfoListeners) {
                userInfoListeners.add(listener)
            }
        }
    }

    fun addOidChangeListener(listener: (Long) -> Unit) {
        MainThreadUtils.runOnMainThread {
            if (listener !in oidChangeListeners) {
                oidChangeListeners.add(listener)
            }
        }
    }

    /**
     * The JSON is saved before listeners run, so a listener that reads userInfo sees the new
     * profile. A null argument only clears the stored JSON: no listener runs, no event is posted
     * and AccountHolder.currentUser keeps its old value.
     */
    fun setUserInfo(pbUserInfo: Model_User.UserInfo?) {
        if (pbUserInfo != null) {
            CommonSP.userInfoJson = GsonUtils.toJsonString(pbUserInfo)
            MainThreadUtils.runOnMainThread {
                userInfoListeners.forEach {
                    it.invoke()
                }
            }
            EventBus.getDefault().post(CardTypeResolver())

            AccountHolder.currentUser = BasicUserInfo(
                pbUserInfo.userId,
                pbUserInfo.icon.orEmpty(),
                pbUserInfo.nickName.orEmpty(),
                pbUserInfo.stuGrade
            )

        } else {
            CommonSP.userInfoJson = ""
        }
    }

    fun notifyLoginChange(reason: String, login: Boolean) {
        MainThreadUtils.runOnMainThread {
            AppLogger.i(TAG, "[notifyLoginChange] for [$reason] $login")
            // Iterates over a copy, so a listener that adds or removes listeners while being
            // called does not disturb the loop.
            loginStateListeners.toList().forEach {
                it.invoke(login)
            }
        }
    }

    fun notifyOidChange(oid: Long) {
        MainThreadUtils.runOnMainThread {
            oidChangeListeners.forEach {
                it.invoke(oid)
            }
        }
    }

    fun setLoginStatus(status: Boolean?) {
        // Stored as 1 for true, 0 for false and -1 when unknown
        CommonSP.shouldShowGradeDialog = (
            when (status) {
                true -> 1
                false -> 0
                else -> -1
            }
        )
    }


    private const val TAG = "AccountProvider"

}

/** Whether this equity summary has an active plus membership. */
fun GetUserEquitySummaryV3Resp.isPlusMember(): Boolean = PlusInfoUtils.hasActivePlus(this)
