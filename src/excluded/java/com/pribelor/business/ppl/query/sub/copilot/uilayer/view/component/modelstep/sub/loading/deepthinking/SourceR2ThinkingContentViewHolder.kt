/*
 * Shows a list of source items, each with a title and an icon, inside a layout capped at two
 * lines, with a rounded "+N" card as the more button for items that do not fit. The views are
 * created once when the holder is constructed. `bind` rebuilds the item views only when the
 * content differs from the last content it bound. Tapping the card while items are hidden sends an
 * expand action through `reduce`, and a bind whose content is marked expanded removes the line
 * cap.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.layout.MaxLineLayout
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.`ThinkingSourceContentItemViewHolder$innerBindData$2`
import com.ss.android.common.utility.context.BaseApplication

import app.common.arch.mvi.action.base.QueryAction
import app.common.ui.support.image.loader.ImageLoader
import app.common.ui.support.res.util.ResourceUtils
import app.common.ui.widget.frame.ThinkingFrameLayout
import app.core.model.copilot.loading.item.icon.ItemIconSource
import app.core.util.display.DpUtils
import app.feature.query.copilot.ui.view.component.modelstep.step.loading.thinking.content.holder.base.ThinkingContentHolder
import app.feature.query.copilot.ui.view.component.modelstep.step.loading.thinking.content.holder.source.list.item.view.ThinkingItemViewHolder
import helper.view.setClickAction

class SourceR2ThinkingContentViewHolder(
    val parent: ViewGroup,
    val reduce: (QueryAction) -> Unit
) : ThinkingContentHolder {

    /**
     * Last content that was bound, compared by equality in bind to skip redundant rebuilds; it
     * stays null until the first content bind.
     */
    var currentData: R2ThinkingUnitViewHolder.ThinkingUnitData.ThinkingUnitContent? = null

    // Number of items hidden by the max-line limit, shown as "+N" on the more button
    var hiddenCount: Int = 0

    val maxLineLayout: MaxLineLayout = MaxLineLayout(parent.context).apply {
        setPadding(0, 0, 0, DpUtils.dpToPx(BaseApplication.getInstance(), 3f).toInt())
    }

    /**
     * Root view returned by getView; it wraps the max-line layout at full width and wrapped
     * height.
     */
    val frameLayout: ThinkingFrameLayout = ThinkingFrameLayout(parent.context).apply {
        addView(maxLineLayout, FrameLayout.LayoutParams(-1, -2))
    }

    /**
     * Label inside the more card; its text is only set by the hidden-count callback registered in
     * bind. Size unit 1 is scaled pixels (sp).
     */
    val gTextView: GTextView = GTextView(parent.context).apply {
        setTextStyle(TextStyle.P1_semi_bold)
        setTextColor(ResourceUtils.getColor(R.color.ui_standard_color_grey_text5))
        setTextSize(1, 13.0f)
        setTextSize(1, 13.0f)
        setPadding(
            DpUtils.dpToPx(BaseApplication.getInstance(), 8f).toInt(),
            0,
            DpUtils.dpToPx(BaseApplication.getInstance(), 10f).toInt(),
            0
        )
    }

    /**
     * More button: 32dp high with wrapped width, and gravity 17 centers the label inside the card.
     */
    val cardView: CardView = CardView(parent.context, null).apply {
        setRadius(DpUtils.dpToPx(BaseApplication.getInstance(), 10f))
        setLayoutParams(ViewGroup.LayoutParams(-2, DpUtils.dpToPx(BaseApplication.getInstance(), 32f).toInt()))
        setCardBackgroundColor(ResourceUtils.getColor(R.color.ui_standard_color_0F505865))
        setCardElevation(0.0f)
        val layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = 17
        }
        addView(gTextView, layoutParams)
    }

    init {
        // Two lines is the collapsed default, and bind sets the same value again whenever the
        // content is not expanded.
        maxLineLayout.setMaxLine(2)
        maxLineLayout.setGap(DpUtils.dpToPx(BaseApplication.getInstance(), 8f).toInt())
        maxLineLayout.setVerticalGap(DpUtils.dpToPx(BaseApplication.getInstance(), 8f).toInt())
        // An item may use the available width minus 74dp, never less than 0
        maxLineLayout.setItemMaxWith { width: Int ->
            val intValue = width - DpUtils.dpToPx(BaseApplication.getInstance(), 74f).toInt()
            if (intValue < 0) 0 else intValue
        }
        // When every item fits, hiddenCount is 0, so a tap on the card does nothing.
        cardView.setClickAction {
            if (hiddenCount > 0) {
                reduce(UIAction.ExpandAction)
            }
        }
    }

    override fun bind(data: R2ThinkingUnitViewHolder.ThinkingUnitData) {
        // Data that is not a content unit is ignored and leaves the current views untouched.
        val thinkingUnitContent = data as? R2ThinkingUnitViewHolder.ThinkingUnitData.ThinkingUnitContent
        if (thinkingUnitContent != null) {
            // Equal content returns early, so item views are not recreated and icons are not
            // reloaded.
            if (currentData == thinkingUnitContent) {
                return
            }
            // Old item views are removed before the new ones are added, so rebinding never
            // duplicates items.
            maxLineLayout.removeAllViews()
            // Expanded content gets an unlimited line count, so no items should be hidden.
            maxLineLayout.setMaxLine(if (thinkingUnitContent.expanded) Int.MAX_VALUE else 2)
            maxLineLayout.setMoreBtn(cardView)
            // Keeps hiddenCount in step with the layout for the click handler; for example, 3
            // hidden items give "+3", and the text is only reset when it changes.
            maxLineLayout.setOnKnowHideItemSize { size: Int ->
                hiddenCount = size
                val text = "+$size"
                if (text != gTextView.text) {
                    gTextView.setText(text)
                }
            }
            for (item in thinkingUnitContent.items) {
                // A fresh holder is made for each item, so its currentItem starts empty.
                val itemHolder = ThinkingItemViewHolder(maxLineLayout, reduce)
                val unitItem = itemHolder.currentItem
                itemHolder.binding.title.setText(item.title)
                val itemIconSource = item.icon
                if (itemIconSource is ItemIconSource.IconResource) {
                    val thinkingItemBinding = itemHolder.binding
                    thinkingItemBinding.icon.setImageDrawable(
                        ResourceUtils.getDrawable(itemIconSource.resId, thinkingItemBinding.root.context)
                    )
                } else if (itemIconSource is ItemIconSource.IconUrl) {
                    val image = itemIconSource.image
                    if (image != null) {
                        ImageLoader.loadImage(itemHolder.binding.icon, image)
                    }
                }
                // Because the holder is new, z is normally false, so the radius is set to 16dp
                // only for items with roundIcon true.
                val z = unitItem?.roundIcon ?: false
                val z2 = item.roundIcon
                if (z != z2) {
                    itemHolder.binding.iconCard.setRadius(
                        if (z2) DpUtils.dpToPx(BaseApplication.getInstance(), 16f) else 0.0f
                    )
                }
                itemHolder.binding.root.setClickAction(`ThinkingSourceContentItemViewHolder$innerBindData$2`(itemHolder, item))
                // Records the bound item on its holder.
                itemHolder.currentItem = item
                maxLineLayout.addView(itemHolder.binding.root)
            }
            // Asks the layout to re-measure with the newly added children.
            maxLineLayout.requestLayout()
            // Stored only after all items are added, so an identical later bind returns early.
            currentData = thinkingUnitContent
        }
    }

    override fun getView(): View {
        return frameLayout
    }
}
