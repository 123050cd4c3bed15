package com.ss.android.business.main.signdialog

import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.login.ILoginService
import com.ss.commonbusiness.context.BaseFragment
import app.servicelocator.ServiceLocator

/**
 * Asks a signed-out user to sign in from the home page: opens the sign-in page for a result and
 * runs onDismissAction once it has returned. A signed-in user, or a fragment with no host that can
 * start the page, gets onDismissAction at once.
 */
object SignDialogHelper {

    fun showSignDialog(fragment: BaseFragment, onDismissAction: Runnable) {
        val host = fragment.activity as? PermissionHandlerHost
        if (AccountServiceProxy.instance.isLogin || host == null) {
            onDismissAction.run()
            return
        }
        fragment.lifecycleScope.safeLaunch {
            try {
                ServiceLocator.loadFirst(ILoginService::class.java, "com/ss/android/service/login/ILoginService")
                    .gotoLoginPageForResult(host, "login_guide", 20001)
            } finally {
                onDismissAction.run()
            }
        }
    }
}
