/*
 * Reports a cancel when the share panel closes without a handled share. This depends on
 * shareHandled being set before dismissal.
 */
package com.pribelor.business.lesson.player

import android.content.DialogInterface

class LessonSharePanelDismissListener(
    private val panel: LessonSharePanelDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!panel.shareHandled) {
            panel.listener.onCancel()
        }
    }
}
