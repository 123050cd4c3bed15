package com.ss.android.service.account

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.service.login.ILoginService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLoggerHolder
import app.servicelocator.ServiceLocator

/**
 * Resumes with (isLogin, userId). The id is -1 when the user is not logged in or has no user info.
 */
suspend fun goLoginAndResult(
    extendedHandler: SuspendActivityLauncher,
    activity: FragmentActivity,
    scene: String,
    signInUp: Int?,
    backFromSignUp: Boolean,
    showSwitchAccountAlert: Boolean,
    directGoBackIntent: Intent?
): Pair<Boolean, Long> = suspendCancellableCoroutine { continuation ->
    activity.lifecycleScope.launchSafely {
        val accountService = ServiceLocator.loadFirst(
            IAccountService::class.java,
            "com/ss/android/service/account/IAccountService"
        )

        // If the user is already logged in, return at once without opening the login page.
        if (accountService.isLogin) {
            val oid = accountService.userInfo?.userId
            continuation.resume(Pair(accountService.isLogin, oid ?: -1L))
            return@launchSafely
        }

        AppLoggerHolder.logger.d("GoLoginAndResultUtil", "startLogin")

        val result = ServiceLocator.loadFirst(
            ILoginService::class.java,
            "com/ss/android/service/login/ILoginService"
        )
            .gotoLoginPageForResult(
                extendedHandler,
                activity,
                scene,
                signInUp,
                backFromSignUp,
                20001,
                showSwitchAccountAlert,
                directGoBackIntent
            )

        AppLoggerHolder.logger.d("GoLoginAndResultUtil", "startLogin end $result")

        // Login state is read again from the account service after the page returns, instead of
        // relying on the page's result.
        val oid = if (accountService.isLogin) accountService.userInfo?.userId ?: -1L else -1L

        continuation.resume(Pair(accountService.isLogin, oid))
    }
}
