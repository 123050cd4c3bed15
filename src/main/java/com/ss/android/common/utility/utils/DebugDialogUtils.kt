/*
 * Shows a debug alert on the top valid activity with a named value and an extra string, but only
 * when ChannelUtils.isLocalTest is true for the app context. showDebugDialogIfBlank first filters
 * the value and then hands off to showDebugDialog.
 */
package com.ss.android.common.utility.utils

import app.lifecycle3.ActivityStackManager
import android.annotation.SuppressLint
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

object DebugDialogUtils {

    @SuppressLint("SetTextI18n")
    fun showDebugDialog(value: Any?, argumentName: String, extraString: String?) {
        // Outside local test channels this returns before any UI work.
        if (!ChannelUtils.isLocalTest(BaseApplication.getAppContext())) return
        // With no valid activity on the stack, nothing is shown and nothing is logged.
        val activity = ActivityStackManager.getTopValidActivity() ?: return
        val builder = AlertDialog.Builder(activity)
        val view = TextView(activity)
        val text = StringBuilder()
            .append("$argumentName: $value")
            .append("\n\nextraString: $extraString")
            .toString()
        view.text = text
        // One 20dp value, converted to pixels, pads all four sides.
        view.setPadding(
            UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt(),
            UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt(),
            UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt(),
            UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt(),
        )
        builder.setView(view)
        builder.setNegativeButton("get", DismissOnClickListener())
        builder.show()
    }

    fun showDebugDialogIfBlank(value: Any?, argumentName: String, extraString: String?) {
        if (!ChannelUtils.isLocalTest(BaseApplication.getAppContext())) return
        // Only null, an empty string, or a string containing "null" anywhere reaches the dialog.
        // For example, "abc" returns, while "" or "id=null" shows it. Any non-String value, even a
        // null-like one, returns.
        when (value) {
            null -> {}
            is String -> {
                if (!(value == "" || value.contains("null"))) return // 包含数据就不弹窗了
            }

            else -> return // 不是String类型就不弹窗了
        }
        showDebugDialog(value, argumentName, extraString)
    }

}
