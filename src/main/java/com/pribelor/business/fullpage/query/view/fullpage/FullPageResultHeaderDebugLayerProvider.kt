/*
 * Draws a debug overlay on a ConstraintLayout with two parts. One is a row of tabs, one per
 * question in the header state, pinned top-end. The other, placed below it, is a text view listing
 * every question's string form. Both views are created on the first visible render, stored in
 * fields and reused afterwards, so one layer should serve one parent. Tapping a tab passes its
 * question to onSelectedQuestionChanged. The highlight moves only when render is called again with
 * the updated state.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.debug2.DebugServiceProxy

// Converts a dp value to pixels using the application context.
private val Int.dp: Int
    get() = UIUtils.dip2Px(BaseApplication.getInst(), toFloat()).toInt()

object FullPageResultHeaderDebugLayerProvider {

    class FullPageHeaderDebugLayer(
        private val parent: ConstraintLayout,
        private val onSelectedQuestionChanged: (HeaderQuestionBox) -> Unit
    ) {

        /**
         * Null until the first visible render adds it to parent, so hiding before then changes
         * nothing.
         */
        private var tabsLayout: LinearLayout? = null
        private var areaInfoView: TextView? = null

        fun render(state: FullPageResultHeaderState?) {
            // Only shown on test channels with the header debug mode switched on.
            val shouldShowDebugUi = state != null &&
                ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInst()) &&
                DebugServiceProxy.instance.fullPageResultHeaderDebugMode &&
                state.canDrawAreas() &&
                state.questions.isNotEmpty()
            // Hiding also clears the tabs and text, so a stale list never flashes when the overlay
            // is shown again; the null check lets state be used as non-null below.
            if (!shouldShowDebugUi || state == null) {
                tabsLayout?.visibility = View.GONE
                tabsLayout?.removeAllViews()
                areaInfoView?.visibility = View.GONE
                areaInfoView?.text = ""
                return
            }

            // Created and added only when the field is null; the add and the field assignment
            // happen together in also, so later renders reuse this view instead of adding another.
            val currentTabs = tabsLayout ?: LinearLayout(parent.context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.HORIZONTAL
                setPadding(
                    4.dp,
                    3.dp,
                    4.dp,
                    3.dp
                )
                setBackgroundColor(Color.argb(150, 37, 39, 45))
                visibility = View.GONE
            }.also { layout ->
                parent.addView(
                    layout,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Pinned to the parent's top-end corner with a 6dp top margin and an 8dp
                        // end margin.
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = 6.dp
                        setMarginEnd(8.dp)
                    }
                )
                tabsLayout = layout
            }

            val currentAreaInfoView = areaInfoView ?: TextView(parent.context).apply {
                id = View.generateViewId()
                textSize = 9f
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.argb(150, 37, 39, 45))
                setPadding(6.dp, 3.dp, 6.dp, 3.dp)
                visibility = View.GONE
            }.also { view ->
                parent.addView(
                    view,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Constrained below the tabs row, so the tabs view and its generated id
                        // must exist before this view is added.
                        topToBottom = currentTabs.id
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = 4.dp
                        setMarginEnd(8.dp)
                    }
                )
                areaInfoView = view
            }

            currentTabs.visibility = View.VISIBLE
            currentAreaInfoView.visibility = View.VISIBLE
            // Tabs are rebuilt on every render, so their count and highlight always follow the
            // latest state.
            currentTabs.removeAllViews()
            state.questions.forEach { question ->
                val questionIndex = question.index
                // Selection is matched by questionId, so every question sharing the selected id
                // gets highlighted.
                val isSelected = question.questionId == state.selectedQuestionId
                currentTabs.addView(
                    TextView(parent.context).apply {
                        // The label is the question's own index value, not its position in the
                        // list.
                        text = questionIndex.toString()
                        textSize = 11f
                        this.typeface = if (isSelected) {
                            Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                        setTextColor(if (isSelected) Color.WHITE else Color.parseColor("#25272D"))
                        setBackgroundColor(
                            if (isSelected) {
                                Color.parseColor("#FF2D55")
                            } else {
                                Color.argb(230, 255, 255, 255)
                            }
                        )
                        gravity = Gravity.CENTER
                        setPadding(8.dp, 2.dp, 8.dp, 2.dp)
                        // The lambda captures this question, so the callback receives the box this
                        // tab was built for.
                        setOnClickListener(
                            FullPageClickListener { onSelectedQuestionChanged(question) }
                        )
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            22.dp
                        ).apply {
                            setMarginEnd(4.dp)
                        }
                    }
                )
            }
            // One line per question, using HeaderQuestionBox's toString.
            currentAreaInfoView.text = state.questions.joinToString(
                separator = "\n",
                transform = { question -> question.toString() }
            )
        }
    }
}
