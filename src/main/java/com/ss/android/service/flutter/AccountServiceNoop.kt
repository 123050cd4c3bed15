/*
 * Fallback account service that reports a logged-out user with no user info or ticket count, and
 * ignores refresh and listener registration.
 */
package com.ss.android.service.flutter

import androidx.annotation.Keep

/**
 * IAccountService 的空实现，添加@Keep注解后，此类不会被裁剪
 */
@Keep
class AccountServiceNoop : IAccountService {
    override fun getRemindTickets(): Int? = null

    override fun getUserInfo(): UserInfo? = null

    override fun isLogin(): Boolean = false

    override fun refreshRemindTickets(clearOld: Boolean) = Unit

    override fun registerTicketChangeListener(listener: (Int?) -> Unit, register: Boolean) = Unit
}
