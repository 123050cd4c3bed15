/*
 * Shows an R2 thinking unit's source items in a wrapping layout capped at two lines, plus a more
 * chip whose label is formatted with the count reported by onKnowHideItemSize. setListener
 * rebuilds the item views only when the incoming SourceContentData differs from the last bound
 * one. Clicking the chip sends that stored data through reduce as a
 * DisplayMoreCurrentStageUIStateViewAction. Callers place rootLayout on screen, and lineLayout
 * sits inside it at full width and wrapped height.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.dispatch.ViewAction
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.layout.MaxLineLayout
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.ThinkingSourceContentItemViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import heightanim.HeightAnimFrameLayout
import ui.click.setOnClickBlock

class SourceR2ThinkingContentViewHolder(
    parent: FadeInOutConstraintLayout,
    val reduce: (ViewAction) -> Unit
) : ThinkingUnitView {

    val parent: ViewGroup = parent

    val lineLayout: MaxLineLayout = MaxLineLayout(parent.context).apply {
        setPadding(
            0,
            0, 0, UIUtils.dip2Px(BaseApplication.appContext, 3f).toInt()
        )
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    val rootLayout: HeightAnimFrameLayout =
        HeightAnimFrameLayout(parent.context).apply { addView(lineLayout, FrameLayout.LayoutParams(-1, -2)) }

    /**
     * Last bound data. It is used to skip rebinding equal data and as the payload of the chip
     * click. It stays null until the first SourceContentData arrives, and until then the click
     * does nothing.
     */
    var lastData: R2ThinkingUnitViewHolder.ContentItem.SourceContentData? = null

    val moreText: GTextView = GTextView(parent.context).apply {
            setTextStyle(TextStyle.P1_semi_bold)
            setTextColor(getColor(R.color.ui_standard_color_grey_text5))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setPadding(
                UIUtils.dip2Px(BaseApplication.appContext, 8f).toInt(),
                0,
                UIUtils.dip2Px(BaseApplication.appContext, 10f).toInt(),
                0
            )
        }

    /**
     * A flat 32dp-tall chip with 10dp corners, handed to lineLayout as its more button in
     * setListener.
     */
    val moreButton = CardView(parent.context, null).apply {
        radius = UIUtils.dip2Px(BaseApplication.appContext, 10f)
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                UIUtils.dip2Px(BaseApplication.appContext, 32f).toInt()
            )
        setCardBackgroundColor(getColor(R.color.ui_standard_color_0F505865))
        cardElevation = 0f
        addView(moreText, FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.CENTER
        })
    }

    var renderedCount = 0

    class SourceContentMarker

    init {
        lineLayout.apply {
            maxLine = 2
            gap = UIUtils.dip2Px(BaseApplication.appContext, 8f).toInt()
            verticalGap = UIUtils.dip2Px(BaseApplication.appContext, 8f).toInt()
            // The lambda returns its input unchanged, so each item gets whatever maximum width
            // lineLayout passes in.
            itemMaxWidth = { it }
        }

        moreButton.setOnClickBlock {
            val data = lastData ?: return@setOnClickBlock
            reduce(DisplayMoreCurrentStageUIStateViewAction(data))
        }
    }

    override fun setListener(data: R2ThinkingUnitViewHolder.ContentItem) {
        // Anything that is not SourceContentData is ignored.
        val sourceData = data as? R2ThinkingUnitViewHolder.ContentItem.SourceContentData

        if (sourceData == null) return

        // Compared with equals, so data equal to the last bound data leaves the views, maxLine and
        // button as they are.
        if (lastData == sourceData) return

        lineLayout.removeAllViews()
        // Expanded data lifts the cap so every item shows; otherwise it is two lines, the same as
        // in init.
        lineLayout.maxLine = if (sourceData.expanded) Int.MAX_VALUE else 2
        lineLayout.moreBtn = moreButton
        // When this fires it reads lastData, not this call's sourceData, and it does nothing for
        // expanded data. runCatching swallows any exception from the drawable, string or layout
        // calls.
        lineLayout.onKnowHideItemSize = {
            runCatching {
                if (lastData?.expanded == true) return@runCatching

                moreText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(BaseApplication.appContext, R.drawable.uis_delegate_triangle_down_line_bold),
                    null, null, null
                )

                moreText.text = moreText.context.getString(R.string.r2_more, it)

                // 判断是否已经添加，防止多次调用 requestLayout() 导致无限循环
                if (moreButton.parent == null) {
                    lineLayout.requestLayout()
                }
            }
        }

        // Each item gets a new ThinkingSourceContentItemViewHolder. Only its root view is kept,
        // added to lineLayout in item order.
        sourceData.items.forEach {
            ThinkingSourceContentItemViewHolder(lineLayout, reduce).apply { bindData(it) }
                .let { lineLayout.addView(it.binding.root) }
        }

        lineLayout.requestLayout()

        // Stored last, so from now on both the equality check and the click handler see this data.
        lastData = sourceData
    }

    override val root: View
        get() = rootLayout
}
