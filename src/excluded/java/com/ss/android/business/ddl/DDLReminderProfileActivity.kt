/*
 * Hosts the reminder screen in a full activity, where the fragment's dismiss callback finishes the
 * activity. On first creation a new DDLReminderFragment is placed in R.id.container. After
 * recreation the restored fragment only gets the finish callback again, because a lambda is not
 * saved with fragment state.
 */
package com.ss.android.business.ddl

import com.renvenia.android.h.intelligence.R
import android.os.Bundle
import com.ss.android.business.web.utils.KeyboardStateListener
import com.ss.commonbusiness.context.BaseBusinessActivity

class DDLReminderProfileActivity() : BaseBusinessActivity(), KeyboardStateListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId = R.id.container
        // A restored activity already holds the restored fragment; it only needs its callback.
        if (savedInstanceState != null) {
            (supportFragmentManager.findFragmentById(containerId) as? DDLReminderFragment)?.setDismissCallback { finish() }
            return
        }
        val transaction = d().a()
        val ddlReminderFragment = DDLReminderFragment().apply {
            // The activity is named explicitly because inside apply, this refers to the fragment.
            setDismissCallback { this@DDLReminderProfileActivity.finish()}
        }

        transaction.a(containerId, ddlReminderFragment);
        transaction.a();
    }

    override fun layoutId(): Int? {
        return R.layout.flutter_sign_in_up_container_activity
    }

    /**
     * Keyboard show and hide events are received but need no action here.
     */
    override fun onSoftKeyboardShow(height: Int) {
    }

    override fun onSoftKeyboardHide(height: Int) {
    }
}
