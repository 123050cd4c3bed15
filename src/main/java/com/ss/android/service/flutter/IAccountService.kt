/*
 * Account contract exposing login state, user info and a nullable reminder ticket count, with
 * refresh and change notification.
 */
package com.ss.android.service.flutter

interface IAccountService {
    /**
     * 获取提醒卡票数
     */
    fun getRemindTickets(): Int?

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo?

    /**
     * 是否登录
     */
    fun isLogin(): Boolean

    fun registerTicketChangeListener(listener: (Int?) -> Unit, register: Boolean)

    /**
     * 刷新提醒票数
     */
    fun refreshRemindTickets(clearOld: Boolean)
}
