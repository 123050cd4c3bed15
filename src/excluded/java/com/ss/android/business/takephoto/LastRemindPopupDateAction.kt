/*
 * Reads the stored last-remind popup date and, when it is non-blank, parses it with the view
 * model's yyyy-MM-dd format into the shared reference.
 */
package com.ss.android.business.takephoto

import app.common.base.service.settings.AppSettings
import java.util.Date
import kotlin.jvm.internal.Ref

class LastRemindPopupDateAction(
    private val model: ReminderViewModel,
    private val lastRemindDate: Ref.ObjectRef<Date?>
) : () -> Unit {
    override fun invoke() {
        val dateStr = AppSettings.lastRemindPopupDate.takeIf { it.isNotBlank() }
        // A blank setting leaves the reference's earlier value untouched.
        if (dateStr != null) lastRemindDate.element =
                model.createDateFormat().parse(dateStr)
    }
}
