/*
 * Sends a tap on the school-verify page's back control to the activity's own back handling.
 */
package com.ss.android.business.account.page

import android.view.View

class SchoolVerifyBackClickListener(private val activity: SchoolVerifyActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
