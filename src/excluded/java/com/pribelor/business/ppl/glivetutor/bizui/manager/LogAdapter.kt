/*
 * Turns the debug sheet's logList into rows of colored text on black, with the last entry shown at
 * the top. It keeps no list of its own. Count and contents are read from the sheet on each call,
 * so changes appear only after the sheet notifies it.
 */
package com.pribelor.business.ppl.glivetutor.bizui.manager

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions

class LogAdapter(private val context: Context, private val logSheet: DebugDialogSheet) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = logSheet.logList.size

    /**
     * Each row is a full-width GTextView on a black background. The black text color set here is
     * replaced on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = GTextView(context).apply {
            setTextStyle(TextStyle.H7_regular)
            setTextColor(ViewExtensions.colorOf(R.color.ui_standard_color_black))
            setPadding(
                DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                DimenUtils.dp2px(BaseApplication.getInstance(), 15f).toInt(),
                DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                DimenUtils.dp2px(BaseApplication.getInstance(), 15f).toInt()
            )
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(0xff000000.toInt())
        }

        return LogViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // newest entries are shown first
        val str = logSheet.logList[logSheet.logList.size - 1 - position]
        // Tags are tested in the order [E], [W], [I], [D], so a line containing both "[W]" and
        // "[E]" is red, and a line with no tag is white.
        val color: Int = when {
            str.contains("[E]") -> 0xffff0000.toInt()
            str.contains("[W]") -> 0xffffff00.toInt()
            str.contains("[I]") -> 0xff00ff00.toInt()
            str.contains("[D]") -> 0xff0000ff.toInt()
            else -> 0xffffffff.toInt()
        }

        // A row view that is not a GTextView is left unchanged.
        if (holder.itemView is GTextView) {
            (holder.itemView as GTextView).apply {
                text = str
                setTextColor(color)
            }
        }
    }
}
