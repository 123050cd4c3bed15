/*
 * Shows one preset question as a fixed-width card that can be tapped. The icon and title go into
 * one text with the icon enlarged, the question content goes into the other, and a tap sends the
 * item's action to reduce. The screen width is measured once, and each bind picks padding, text
 * sizes and icon scale from it.
 */
package com.quanotec.business.query.mainpage.uilayer.view.presetquestion.vh

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import binding.GradientTitleBinding
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import ui.question.UiItem

class PresetQuestionItemVH(
    val binding: GradientTitleBinding,
    val reduce: (ViewAction) -> Unit,
    itemWidth: Int,
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    /**
     * True when the screen width in pixels exceeds 420 dp converted to pixels. It is set once, so
     * a later width change is not picked up.
     */
    val isWideScreen: Boolean

    init {
        // Gives the card the width passed in and a wrap-content height, replacing any params the
        // view was inflated with.
        binding.root.layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val screenWidth: Int = ScreenUtils.getScreenWidth(binding.root.context)
        isWideScreen = screenWidth > UIUtils.dpToPx(BaseApplication.getAppContext(), 420F).toInt()
    }

    override fun bind(data: ListFeedAdapter.DiffItem) {
        if (data is UiItem.SuggestQuestions.Question) {
            val content = data.questionIconEmoji + " " + data.title

            val spannableContent = SpannableString(content)
            val scale: RelativeSizeSpan
            if (isWideScreen) {
                binding.root.setPadding(
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 16F).toInt(),
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 14F).toInt(),
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 16F).toInt(),
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 14F).toInt()
                )
                binding.titleText.textSize = 15F
                binding.subtitleText.textSize = 15F
                // 15 × 1.1333333 ≈ 17, and in the other branch 14 × 1.1428572 ≈ 16, so in both
                // cases the icon is drawn two units larger than the base size.
                scale = RelativeSizeSpan(1.1333333F)
            } else {
                binding.root.setPadding(
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 14F).toInt(),
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 14F).toInt(),
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 14F).toInt(),
                    UIUtils.dpToPx(BaseApplication.getAppContext(), 16F).toInt()
                )
                binding.titleText.textSize = 14F
                binding.subtitleText.textSize = 14F
                scale = RelativeSizeSpan(1.1428572F)
            }

            // enlarge only the leading icon part of the text
            spannableContent.setSpan(
                scale,
                0,
                data.questionIconEmoji.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The span runs to the icon's UTF-16 length, so an icon made of several chars is
            // scaled whole. The space and title keep the base size.
            binding.subtitleText.text = spannableContent
            binding.titleText.text = data.questionContent
            // The listener is replaced on every bind, so a recycled card dispatches the action of
            // the item it now shows.
            binding.root.setOnClickBlock {
                reduce(data.action)
            }
        }
    }
}
