package com.ss.common.ehiaccount.provider

import com.ss.android.service.account.AccountServiceProxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The account as the app's account service reaches it: logged out at first; an email sign-in finds no account server. */
@RunWith(RobolectricTestRunner::class)
class AccountStateTest {

    @Test
    fun theAppStartsLoggedOutAndAnEmailLoginIsRefusedWithTheServersError() {
        assertFalse(AccountProvider.isLoggedIn())

        assertFalse(runBlocking { AccountServiceProxy.instance.emailLogin("a@b.c", "secret") })

        assertTrue(ShadowLog.getLogsForTag("AccountServiceImpl").any { it.msg == "emailLogin result, code: -1, msg: no account server" })
        assertFalse(AccountProvider.isLoggedIn())
    }
}
