/*
 * Inflates a three-step progress layout: a ProgressBar plus inviting, solving and finish labels.
 * It styles the layout once at construction from the show_style attribute. A value of 0 picks card
 * styling with 4dp corners and a 10dp label margin, and any other value picks float styling with
 * 2dp for both. setProgress moves the bar to 20, 70 or 100 and makes the current step's label
 * semi-bold in the focus colour, while the other two become regular in grey_text4. showStyle is
 * kept after init because the focus colour depends on it too.
 */
package com.ss.android.ui_standard.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.ui.UiUtils

class TutorServiceProgressBar(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Maps view ids to the child views found for them. Misses are not stored, so an absent id is
     * searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Set once in init and read by getFocusStateTextColor on every setProgress call.
     */
    private var showStyle = 0
    init {
        // Must come before the lookups below, which find children by id in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.progress_bar_tutor_service, this, true)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(
            R.attr.show_style,
        ))
        // A missing attribute yields 0, so card styling is the default.
        showStyle = a.getInt(0, 0)
        a.recycle()

        // 根据 show_style 设置控件样式
        if (showStyle == 0) {
            // Card styling: a 4dp corner radius on the bar and a 10dp top margin on the inviting
            // label, both converted to pixels through the application context.
            ViewExtensions.setCornerRadius(findCachedView<ProgressBar>(R.id.tutorProgress), DimenUtils.dp2px(BaseApplication.instance, 4F).toInt())
            UiUtils.setTopMargin(findCachedView<GTextView>(R.id.progressInviting), DimenUtils.dp2px(BaseApplication.instance, 10F).toInt())
            findCachedView<ProgressBar>(R.id.tutorProgress).progressDrawable = ViewExtensions.getDrawable(
                context,
                R.drawable.tutor_answer_progress_bar_bg_card
            )
        } else {
            // Any non-zero show_style takes this float branch, not only 1.
            ViewExtensions.setCornerRadius(findCachedView<ProgressBar>(R.id.tutorProgress), DimenUtils.dp2px(BaseApplication.instance, 2F).toInt())
            UiUtils.setTopMargin(findCachedView<GTextView>(R.id.progressInviting), DimenUtils.dp2px(BaseApplication.instance, 2F).toInt())
            findCachedView<ProgressBar>(R.id.tutorProgress).progressDrawable = ViewExtensions.getDrawable(
                context,
                R.drawable.tutor_answer_progress_bar_bg_float
            )
        }
    }

    /**
     * The colour given to the active step's label. For example, showStyle 0 gives
     * ehi_ui_color_plus3, and showStyle 2 gives grey_text1.
     */
    private fun getFocusStateTextColor(): Int {
        if (showStyle == 0) {
            return ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ehi_ui_color_plus3)
        }
        return ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text1)
    }

    /**
     * The bar values rise in declaration order: 20, 70, then 100.
     */
    enum class Progress {
        INVITING, SOLVING, FINISH
    }

    /**
     * Each branch restyles all three labels, not just the one that changed. The result therefore
     * depends only on the step passed in: SOLVING after FINISH turns the finish label back to
     * regular grey.
     */
    fun setProgress(progress: Progress) {
        when(progress) {
            Progress.INVITING -> {
                // 20 is measured against the bar's max, the same scale as 70 and 100 below.
                findCachedView<ProgressBar>(R.id.tutorProgress).progress = 20
                findCachedView<GTextView>(R.id.progressInviting).setTextStyle(selectTextStyle(true))
                findCachedView<GTextView>(R.id.progressInviting).setTextColor(getFocusStateTextColor())
                findCachedView<GTextView>(R.id.progressSolving).setTextStyle(selectTextStyle(false))
                findCachedView<GTextView>(R.id.progressSolving).setTextColor(ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text4))
                findCachedView<GTextView>(R.id.progressFinish).setTextStyle(selectTextStyle(false))
                findCachedView<GTextView>(R.id.progressFinish).setTextColor(ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text4))
            }
            Progress.SOLVING -> {
                findCachedView<ProgressBar>(R.id.tutorProgress).progress = 70
                findCachedView<GTextView>(R.id.progressInviting).setTextStyle(selectTextStyle(false))
                findCachedView<GTextView>(R.id.progressInviting).setTextColor(ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text4))
                findCachedView<GTextView>(R.id.progressSolving).setTextStyle(selectTextStyle(true))
                findCachedView<GTextView>(R.id.progressSolving).setTextColor(getFocusStateTextColor())
                findCachedView<GTextView>(R.id.progressFinish).setTextStyle(selectTextStyle(false))
                findCachedView<GTextView>(R.id.progressFinish).setTextColor(ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text4))
            }
            Progress.FINISH -> {
                findCachedView<ProgressBar>(R.id.tutorProgress).progress = 100
                findCachedView<GTextView>(R.id.progressInviting).setTextStyle(selectTextStyle(false))
                findCachedView<GTextView>(R.id.progressInviting).setTextColor(ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text4))
                findCachedView<GTextView>(R.id.progressSolving).setTextStyle(selectTextStyle(false))
                findCachedView<GTextView>(R.id.progressSolving).setTextColor(ViewExtensions.getColor(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text4))
                findCachedView<GTextView>(R.id.progressFinish).setTextStyle(selectTextStyle(true))
                findCachedView<GTextView>(R.id.progressFinish).setTextColor(getFocusStateTextColor())
            }
        }
    }

    /**
     * Returns the cached view, or else looks it up with findViewById and caches it when it is
     * found. The cast to T is unchecked, so T must match the class used in the layout.
     */
    private fun <T : View?> findCachedView(@IdRes id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    companion object {
        /**
         * Lives in the companion so it can be called without an instance. true gives semi-bold and
         * false gives regular, both at P2 size.
         */
        fun selectTextStyle(isActiveState: Boolean): TextStyle {
            if (isActiveState) {
                return TextStyle.P2_semi_bold
            }
            return TextStyle.P2_regular
        }
    }
}
