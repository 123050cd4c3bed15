/*
 * Sends a click on the create-password back control to the activity's own back handling.
 */
package com.ss.android.business.account.page

import android.view.View

class CreatePwdBackClickListener(private val activity: CreatePwdActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
