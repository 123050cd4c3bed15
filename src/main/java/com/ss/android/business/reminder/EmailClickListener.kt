/*
 * Logs an email switch click and marks the fragment as edited, without tracking anything.
 */
package com.ss.android.business.reminder

import android.view.View
import logging.Logger

class EmailClickListener(
    private val fragment: DDLReminderFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        Logger.d(DDLReminderFragment::class.java.simpleName, "sc_ddl_email click")
        fragment.markEdited()
    }
}
