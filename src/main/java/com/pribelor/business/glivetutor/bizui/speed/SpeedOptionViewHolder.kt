/*
 * Binds one speed option cell. The cell gets a fixed width and its label, bold darker text and a
 * visible background when selected, and a click listener that reports the item back.
 */
package com.pribelor.business.glivetutor.bizui.speed

import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.showOrHide
import com.ss.android.common.utility.extension.updateWidth
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.setClickListener

import feed.list.ListFeedAdapter.DiffItem
import feed.list.ListFeedAdapter.DiffViewHolder

import app.viewbinding.ViewTextBinding

/**
 * clickListener is read by SpeedItemClickListener when the row is tapped.
 */
class SpeedOptionViewHolder internal constructor(
    binding: ViewTextBinding,
    val clickListener: (SpeedItemData) -> Unit,
) : DiffViewHolder(binding.root) {
    private val binding: ViewTextBinding

    init {
        this.binding = binding
    }

    // 屏幕宽度减去 48dp 后平分给 5 个选项
    private val itemWidth: Int = (ScreenUtils.getAppScreenWidth() - UIUtils.dip2Px(
        BaseApplication.getInstance(), 48f
    ).toInt()) / 5


    /**
     * Anything other than SpeedItemData is ignored. itemWidth is computed once per holder. For
     * example, a 1080 px screen at density 3 gives 48dp = 144 px, and (1080 - 144) / 5 = 187 px
     * after integer division.
     */
    override fun bind(item: DiffItem) {

        (item as? SpeedItemData)?.let { speedData ->
            // 设置宽度
            binding.root.updateWidth(itemWidth)

            // 设置文本
            binding.tvSpeedOption.text = speedData.displayText

            // 设置选中态
            if (speedData.isSelected) {
                // Selected cells use bold text in grey_text1.
                binding.tvSpeedOption.setTextStyle(TextStyle.P1_bold)
                binding.tvSpeedOption.setTextColor(getResColor(R.color.ui_standard_color_grey_text1))
            } else {
                // Both branches set style and color, so a recycled holder keeps neither from the
                // item it showed before.
                binding.tvSpeedOption.setTextStyle(TextStyle.P1_semi_bold)
                binding.tvSpeedOption.setTextColor(getResColor(R.color.ui_standard_color_grey_text5))
            }

            // 设置选中背景
            binding.speedOptionBg.showOrHide(speedData.isSelected)

            // 设置点击事件
            binding.root.setClickListener(SpeedItemClickListener(this, speedData))
        }
    }
}
