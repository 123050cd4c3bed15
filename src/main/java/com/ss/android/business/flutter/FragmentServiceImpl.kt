/*
 * Implements IFragmentService by showing the DDL reminder popup on the given activity, unless one
 * tagged "ddl-reminder" is already attached.
 */
package com.ss.android.business.flutter

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.ss.android.business.reminder.DDLReminderPopupFragment
import com.ss.android.service.flutter.IFragmentService

@Keep
class FragmentServiceImpl : IFragmentService {

  override fun showDDLPopup(activity: FragmentActivity) {
    val targetFragment =
      activity.supportFragmentManager.findFragmentByTag("ddl-reminder")
    if (targetFragment == null) {
      val fragment = DDLReminderPopupFragment()
      fragment.show(activity.supportFragmentManager, "ddl-reminder")
    }
  }
}
