/*
 * Builds a debug action sheet with a white text panel showing debugText, two red buttons and a
 * black RecyclerView of log lines below them. The buttons copy the panel's text and request an
 * upload of recent logs. The whole view tree comes from the ViewFactory assigned to templateData
 * in init, and that factory also creates logAdapter. The adapter reads logList straight from this
 * sheet. Callers replace the lines through setLogList, which refreshes the adapter only once the
 * factory has run; an adapter created later reads whatever logList holds at that time.
 */
package com.pribelor.business.ppl.glivetutor.bizui.manager

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.dallaren.android.SlardarMonitorDelegator
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplate
import com.ss.android.ui_standard.actionsheet.TemplateActionSheet

import ui.click.setOnClickBlock
import toast.LiveTutorToastManager
import tutorlog.ElsaZoTutorLogUtils

class DebugDialogSheet : TemplateActionSheet() {
    /**
     * Set when the factory builds the text panel, so the copy button reads what the panel
     * currently shows; it stays null until then.
     */
    private var logView: GTextView? = null
    /**
     * Read only when the factory builds the text panel, so assigning it afterwards does not change
     * the text on screen.
     */
    var debugText: String = ""

    /**
     * LogAdapter reads size and entries from this list on every call, and edits made outside
     * setLogList are not announced to the adapter.
     */
    val logList = ArrayList<String>()
    /**
     * Assigned inside the view factory, so it is uninitialized until the sheet's view is built,
     * and callers must check isInitialized first.
     */
    lateinit var logAdapter: LogAdapter

    init {
        // The outer vertical layout stacks a header block, holding the text panel and two buttons,
        // above the log list.
        templateData = ActionSheetTemplate.Custom.ViewFactory { ctx ->
            LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL

                LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL

                    GTextView(ctx).apply {
                        logView = this
                        text = debugText
                        setTextStyle(TextStyle.H7_regular)
                        setTextColor(ViewExtensions.colorOf(R.color.ui_standard_color_black))
                        // The padding is 10dp left and right and 15dp top and bottom, converted to
                        // pixels against the application context.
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
                        setBackgroundColor(Color.WHITE)
                    }.also(::addView)

                    GButton(ctx).apply {
                        text = ViewExtensions.stringOf(R.string.g_live_tutor_debug_copy)
                        setTextStyle(TextStyle.H7_regular)
                        setTextColor(ViewExtensions.colorOf(R.color.ui_standard_color_white))
                        setPadding(
                            DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                            DimenUtils.dp2px(BaseApplication.getInstance(), 15f).toInt(),
                            DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                            DimenUtils.dp2px(BaseApplication.getInstance(), 15f).toInt()
                        )

                        // Margin-aware params give the button a 10dp gap on every side, which
                        // keeps it from touching the panel above and the list below.
                        val params = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.topMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()
                        params.bottomMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()
                        params.leftMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()
                        params.rightMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()

                        layoutParams = params
                        setBackgroundResource(R.drawable.take_photo_common_red_shape)

                        // The handler copies whatever logView shows at click time, or an empty
                        // string when the view or its text is null. It shows the success toast
                        // without checking any result from debugCopy.
                        setOnClickBlock {
                            val str = logView?.text?.toString()
                            ElsaZoTutorLogUtils.debugCopy(str ?: "")
                            LiveTutorToastManager.showPlainToast(
                                LiveTutorToastManager.ToastParams.create(),
                                msg = ViewExtensions.stringOf(R.string.g_live_tutor_debug_copy_success)
                            )
                        }
                    }.also(::addView)

                    GButton(ctx).apply {
                        text = ViewExtensions.stringOf(R.string.g_live_tutor_debug_report_log)
                        setTextStyle(TextStyle.H7_regular)
                        setTextColor(ViewExtensions.colorOf(R.color.ui_standard_color_white))
                        setPadding(
                            DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                            DimenUtils.dp2px(BaseApplication.getInstance(), 15f).toInt(),
                            DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                            DimenUtils.dp2px(BaseApplication.getInstance(), 15f).toInt()
                        )
                        val params = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.topMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()
                        params.bottomMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()
                        params.leftMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()
                        params.rightMargin = DimenUtils.dp2px(BaseApplication.getInstance(), 10f).toInt()

                        layoutParams = params
                        setBackgroundResource(R.drawable.take_photo_common_red_shape)

                        setOnClickBlock {
                            // A long toast is shown before the upload request, and
                            // uploadRecentAlog is always called with the same fixed arguments.
                            Toast.makeText(BaseApplication.getInstance(), "please wait...", Toast.LENGTH_LONG).show()
                            SlardarMonitorDelegator.uploadRecentAlog(1, "debug", 0)
                        }
                    }.also(::addView)
                }.also(::addView)

                // The log list sits below the header on a black background. Its adapter is given
                // this sheet, so it reads logList directly rather than a copy.
                RecyclerView(ctx).apply {
                    setBackgroundColor(Color.BLACK)
                    layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
                    logAdapter = LogAdapter(ctx, this@DebugDialogSheet)
                    this.adapter = logAdapter
                }.also(::addView)
            }
        }
        setExpandable(true)
    }

    /**
     * The method clears logList and then copies in the elements of list, so passing logList itself
     * leaves it empty. It then refreshes every row at once, which is what the lint suppression
     * covers. For example, passing two strings makes getItemCount return 2 after the refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLogList(list: List<String>) {
        logList.clear()
        logList.addAll(list)

        if (this::logAdapter.isInitialized) {
            logAdapter.notifyDataSetChanged()
        }
    }
}
