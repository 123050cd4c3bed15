/*
 * Sends a tap on the confirm control to onActionClick, the same handler the action control uses.
 */
package com.ss.android.business.account.page

import android.view.View

class VerifyCodeConfirmClickListener(private val activity: VerifyCodeActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onActionClick()
    }

}
