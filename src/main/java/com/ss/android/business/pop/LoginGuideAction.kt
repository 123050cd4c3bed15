/*
 * Shows the sign-in dialog from the home fragment when invoked, handing it a new ActionHandler,
 * and its companion hides the Flutter home pop named "loginGuide".
 */
package com.ss.android.business.pop

import com.ss.android.business.main.signdialog.SignDialogHelper
import com.ss.commonbusiness.context.BaseFragment
import flutter.service.FlutterServiceDelegate

internal class LoginGuideAction(private val homeFragment: BaseFragment) : () -> Unit {

    override fun invoke() {
        SignDialogHelper.showSignDialog(
            homeFragment,
            ActionHandler()
        )
    }

    companion object {
        fun hideLoginGuidePop() {
            FlutterServiceDelegate.hideHomePop("loginGuide")
        }
    }
}
