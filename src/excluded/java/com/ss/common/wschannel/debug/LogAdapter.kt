/*
 * Shows the sheet's log lines as a newest-first list of text rows, each coloured by the level tag
 * it contains. The adapter keeps no copy of the data: both the item count and binding read the
 * sheet's logs list directly, so any change to that list must be followed by a notify call, as the
 * sheet's setLogs does.
 */
package com.ss.common.wschannel.debug

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class LogAdapter(val sheet: WsDebugDialogSheet, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // newest log is shown first
        val log = sheet.logs[sheet.logs.size - 1 - position]
        // Tags are tested in the order E, W, I, D, so a line holding both "[W]" and "[E]" turns
        // red, and a line with no tag stays white.
        val color = if (log.contains("[E]")) {
            Color.RED
        } else if (log.contains("[W]")) {
            Color.YELLOW
        } else if (log.contains("[I]")) {
            Color.GREEN
        } else if (log.contains("[D]")) {
            Color.BLUE
        } else {
            Color.WHITE
        }
        (holder.itemView as? GTextView)?.apply {
            this.text = log
            this.setTextColor(color)
        }
    }

    override fun getItemCount(): Int {
        return sheet.logs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row is built in code, with 10dp horizontal and 15dp vertical padding on black.
        val logText = GTextView(context).apply {
            this.setTextStyle(TextStyle.H7_regular)
            this.setPadding(
                UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt(),
                UIUtils.dip2Px(BaseApplication.getInstance(), 15f).toInt(),
                UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt(),
                UIUtils.dip2Px(BaseApplication.getInstance(), 15f).toInt()
            )
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.setBackgroundColor(Color.BLACK)
        }
        return LogViewHolder(logText)
    }
}
