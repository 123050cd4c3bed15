/*
 * Sends a tap on the verify-code action control to the activity's onActionClick handler.
 */
package com.ss.android.business.account.page

import android.view.View

class VerifyCodeActionClickListener(private val activity: VerifyCodeActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onActionClick()
    }
}
