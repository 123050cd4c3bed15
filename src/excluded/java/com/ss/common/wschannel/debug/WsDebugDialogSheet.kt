/*
 * Builds a debug action sheet whose content is a vertical layout: a text block, a copy button and
 * a report button, followed by a RecyclerView that lists log lines through LogAdapter. The text,
 * the button labels and the click callbacks are plain fields. Labels and text are read once when
 * the content view is built, so they must be set before that. Callbacks are read at each click.
 * Log lines come in through setLogs, which refills the shared logs list and refreshes the adapter.
 * onDestroyView drops the callbacks and view references, while the logs list itself keeps its
 * contents.
 */
package com.ss.common.wschannel.debug

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.actionsheet.TemplateActionSheet

class WsDebugDialogSheet : TemplateActionSheet() {

    /**
     * Read by the copy button at click time, so it can be assigned or replaced after the view
     * exists; when it is null, a click does nothing.
     */
    var onCopyClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null

    var copyButtonText: String = "Copy"
    var reportButtonText: String = "Report to slardar"
    /**
     * Copied into the text view once, when the content is built; later changes to this field do
     * not change the shown text.
     */
    var logText: String = ""
    private var logTextView: GTextView? = null
    /**
     * Shared with LogAdapter, which reads it directly for the row count and for binding; the
     * oldest entry comes first, since the adapter shows the list reversed.
     */
    val logs: MutableList<String> = mutableListOf()
    /**
     * Set when the RecyclerView is built and cleared in onDestroyView; while it is null, setLogs
     * only stores the lines.
     */
    var logAdapter: LogAdapter? = null

    init {
        // The lambda's argument is the Context for every view built here.
        templateData = ActionSheetTemplates.ActionSheetTemplate.ContentTemplate {
            LinearLayout(it).apply {
                val self = this@apply
                orientation = LinearLayout.VERTICAL
                // An inner column for the text and both buttons. It is added to the outer layout
                // before the RecyclerView, so these sit above the log list.
                val logParentLay = LinearLayout(it).apply {
                    this.orientation = LinearLayout.VERTICAL
                }
                //logtext
                val logText = GTextView(it).apply {
                    this.text = this@WsDebugDialogSheet.logText
                    this.setTextStyle(TextStyle.H7_regular)
                    this.setTextColor(getResColor(R.color.ui_standard_color_black))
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
                    this.setBackgroundColor(Color.WHITE)
                }
                logTextView = logText
                logParentLay.addView(logText)

                //复制合上报
                val copyButton = GButton(it).apply {
                    // The label is read once at build time, like logText.
                    this.text = copyButtonText
                    this.setTextStyle(TextStyle.H7_regular)
                    this.setTextColor(getResColor(R.color.ui_standard_color_white))
                    this.setPadding(
                        UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt(),
                        UIUtils.dip2Px(BaseApplication.getInstance(), 15f).toInt(),
                        UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt(),
                        UIUtils.dip2Px(BaseApplication.getInstance(), 15f).toInt()
                    )
                    this.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                        bottomMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                        leftMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                        rightMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                    }
                    setBackgroundResource(R.drawable.common_red_shape)
                    this.setOnClickBlock {
                        onCopyClick?.invoke()
                    }
                }
                logParentLay.addView(copyButton)
                val reportButton = GButton(it).apply {
                    this.text = reportButtonText
                    this.setTextStyle(TextStyle.H7_regular)
                    this.setTextColor(getResColor(R.color.ui_standard_color_white))
                    this.setPadding(
                        UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt(),
                        UIUtils.dip2Px(BaseApplication.getInstance(), 15f).toInt(),
                        UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt(),
                        UIUtils.dip2Px(BaseApplication.getInstance(), 15f).toInt()
                    )
                    this.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                        bottomMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                        leftMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                        rightMargin = UIUtils.dip2Px(BaseApplication.getInstance(), 10f).toInt()
                    }
                    setBackgroundResource(R.drawable.common_red_shape)
                    this.setOnClickBlock {
                        // When no report callback is set, the user gets a "please wait..." toast
                        // instead, and the invoke below then does nothing.
                        if (onReportClick == null) {
                            Toast.makeText(context, "please wait...", Toast.LENGTH_LONG).show()
                        }
                        onReportClick?.invoke()
                    }
                }
                logParentLay.addView(reportButton)
                self.addView(logParentLay)

                //log recyclerView
                RecyclerView(it).apply {
                    this.setBackgroundColor(Color.BLACK)
                    this.layoutManager = LinearLayoutManager(it)
                    // The adapter is given this sheet rather than a copy of the logs. It is stored
                    // in logAdapter so that setLogs can notify it.
                    this.adapter = LogAdapter(this@WsDebugDialogSheet, it).apply {
                        logAdapter = this
                    }
                }.also {
                    self.addView(it)
                }
            }
        }
        setExpandable(true)
    }

    fun setLogs(logs: MutableList<String>) {
        // Clears and refills the same list instance instead of replacing it, because LogAdapter
        // keeps reading this.logs through the sheet.
        this.logs.clear()
        this.logs.addAll(logs)
        // Full refresh: with 3 stored lines, the list shows 3 rows, newest first.
        this.logAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Releases the callbacks and views at view teardown; logs is left as it is.
        this.onCopyClick = null
        this.onReportClick = null
        this.logTextView = null
        this.logAdapter = null
        super.onDestroyView()
    }

}
