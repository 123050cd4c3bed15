/*
 * Lays out a list of source items as wrapped rows in a MaxLineLayout, capped at two lines unless
 * the data is marked expanded. The layout is handed a rounded "more" card to place. The
 * MaxLineLayout sits inside a HeightAnimFrameLayout, which is what root returns. bindViewHolder
 * rebuilds the rows only when a different SourceContent arrives, and tapping the card lifts the
 * line cap and hides the card.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.layout.MaxLineLayout
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.ThinkingSourceContentItemViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColorRes
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import app.dispatch.ViewAction
import heightanim.HeightAnimFrameLayout

class ThinkingUnitViewImpl(
    parent: FadeInOutConstraintLayout,
    private val reduce: (ViewAction) -> Unit
): ThinkingUnitView {
    private val container: ViewGroup = parent
    override val root: View get() = rootLayout
    private val maxLineLayout: MaxLineLayout = MaxLineLayout(parent.context).apply {
        val f = UIUtils.dip2px(BaseApplication.instance, 3f).toInt()
        setPadding(0, 0, 0, f)
    }
    private val rootLayout: HeightAnimFrameLayout = HeightAnimFrameLayout(parent.context).apply {
        addView(maxLineLayout, FrameLayout.LayoutParams(-1, -2))
    }
    /**
     * moreBtn and moreText are assigned in the init block, which runs after the property
     * initializers above it, so maxLineLayout already exists when the click block is set on the
     * card.
     */
    private val moreBtn: CardView
    private val moreText: GTextView
    /**
     * The SourceContent last bound, compared with == so that equal data arriving again skips the
     * rebuild.
     */
    private var lastContent: R2ThinkingUnitViewHolder.ContentData.SourceContent? = null
    /**
     * Updated through the onKnowHideItemSize callback that bindViewHolder installs on the layout.
     */
    private var hideItemSize: Int = 0

    override fun bindViewHolder(data: R2ThinkingUnitViewHolder.ContentData) {
        // ContentData of any other kind is ignored and leaves the current rows in place.
        val sourceContent =
            data as? R2ThinkingUnitViewHolder.ContentData.SourceContent ?: return
        if (lastContent == sourceContent) return

        // Rows are rebuilt from scratch. The cap returns to two lines for a collapsed
        // SourceContent even if the card was tapped earlier.
        maxLineLayout.removeAllViews()
        maxLineLayout.maxLine = if (sourceContent.expanded) Int.MAX_VALUE else 2
        maxLineLayout.moreBtn = moreBtn
        maxLineLayout.onKnowHideItemSize = { size -> hideItemSize = size }
        sourceContent.items.forEach { data ->
            val holder = ThinkingSourceContentItemViewHolder(maxLineLayout, reduce)
            holder.bindData(data)
            maxLineLayout.addView(holder.binding.root)
        }
        // lastContent is recorded only after the rebuild and the layout request.
        maxLineLayout.requestLayout()
        lastContent = sourceContent
    }

    init {
        moreText = GTextView(parent.context).apply {
            setTextStyle(TextStyle.P1_semi_bold)
            setTextColor(R.color.ui_standard_color_grey_text5.getColorRes())
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            val left = UIUtils.dip2px(BaseApplication.instance, 8f).toInt()
            val right = UIUtils.dip2px(BaseApplication.instance, 10f).toInt()
            setPadding(left, 0, right, 0)
        }

        moreBtn = CardView(parent.context, null).apply {
            // The card has a 10dp corner radius, a fixed height of 32dp and no elevation, and its
            // text is centered.
            radius = UIUtils.dip2px(BaseApplication.instance, 10f)
            val height = UIUtils.dip2px(BaseApplication.instance, 32f).toInt()
            layoutParams = ViewGroup.LayoutParams(-2, height)
            setCardBackgroundColor(R.color.ui_standard_color_0F505865.getColorRes())
            cardElevation = 0f
            addView(moreText, FrameLayout.LayoutParams(-2, -2).apply { gravity = Gravity.CENTER })
        }
        maxLineLayout.apply {
            maxLine = 2
            gap = UIUtils.dip2px(BaseApplication.instance, 8f).toInt()
            verticalGap = UIUtils.dip2px(BaseApplication.instance, 8f).toInt()
            // Items get the full width the layout offers, with no further limit.
            itemMaxWidth = { maxWidth -> maxWidth }
            // A tap shows every line and removes the card from layout.
            moreBtn.setOnClickBlock { _ ->
                maxLine = Int.MAX_VALUE
                moreBtn.visibility = View.GONE
            }
        }
    }

    class ViewState
}
