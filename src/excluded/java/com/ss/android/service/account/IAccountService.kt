package com.ss.android.service.account

import android.content.Context

import com.ss.common.ehiaccount.provider.UserInfo

import app.core.api.model.account.SignInfoRecorder

import org.json.JSONObject

interface IAccountService {
    fun doCommonPostRequestUrl(url: String,
                               params: java.util.HashMap<String, String>,
                               callback: (result: JSONObject) -> Unit)
    /**
     * The register flag chooses add or remove, so callers keep the same function instance for both
     * calls.
     */
    val isLogin: Boolean
    val userInfo: UserInfo?
    val odinId: String?
    fun registerUserInfoChangeListener(listener: () -> Unit, register: Boolean)
    fun registerLoginStateChangeListener(listener: (isLogin: Boolean) -> Unit, register: Boolean)
    fun registerTicketChangeListener(listener: (remindTickets: Int) -> Unit, register: Boolean)
    fun checkLogin(fromPage: String, fromScene: String?, code: Int?)
    /**
     * Suspends; action receives a Boolean once the check has run.
     */
    suspend fun checkLoginStatusBeforeAction(context: Context?,
                                             fromPage: String,
                                             fromScene: String?,
                                             code: Int,
                                             action: (Boolean) -> Unit)

    /**
     * 退出登录
     */
    suspend fun logout(callBack: LogoutCallBack)

    //退出登录
    suspend fun logOut(callback: (result: Boolean) -> Unit)

    suspend fun syncUserExtraInfo()

    /**
     * 刷新Tickets，传入是否重置缓存
     */
    fun refreshRemindTickets(clearOld: Boolean)


    suspend fun refreshUserInfo()

    /**
     * Nullable, so callers must handle a missing count.
     */
    fun getRemindTickets(): Int?

    fun getSignInfoRecorder(): SignInfoRecorder?

    fun setSignInfoRecorder(recoder: SignInfoRecorder)

    suspend fun isOwner(id: Long): Boolean
}
