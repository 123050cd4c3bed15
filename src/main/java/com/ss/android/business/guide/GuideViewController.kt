/*
 * Drives the guide's title, description and bottom button views, all held in one binding.
 * setTitleDescText loads string resources and leaves the views invisible or gone. applyContent
 * then reveals whichever of the title and description the page has, with an optional 220 ms fade,
 * and decides the button. setBottomButtonState shows or hides the button and records the choice in
 * bottomButtonVisible. Texts are set before content is applied, as the delegate does, because
 * applyContent changes only visibility and alpha.
 */
package com.ss.android.business.guide

import android.view.View
import androidx.annotation.StringRes
import com.ss.android.business.guide.content.BaseGuideContentProvider
import com.ss.android.business.guide.content.GuidePage
import com.ss.android.common.utility.extension.getResString
import databinding.GuideBinding

internal class GuideViewController(
    internal val binding: GuideBinding,
) {
    /**
     * Mirrors the last state passed to setBottomButtonState; only this class can change it.
     */
    var bottomButtonVisible = false
        private set

    fun applyContent(
        data: GuidePage,
        animate: Boolean,
        showButton: Boolean?,
    ) {
        // A page with no title and no subtitle only updates the button, and only when showButton
        // is not null.
        if (data.title == null && data.subtitle == null) {
            if (showButton != null) {
                setBottomButtonState(showButton, enableAlpha = animate && showButton)
            }
            return
        }
        binding.lottieTitle.animate().cancel()
        binding.description.animate().cancel()
        if (data.title != null) {
            binding.lottieTitle.visibility = View.VISIBLE
            if (animate) {
                binding.lottieTitle.alpha = 0f
                binding.lottieTitle.animate().alpha(1f).setDuration(220).start()
            } else {
                binding.lottieTitle.alpha = 1f
            }
        }
        if (data.subtitle != null) {
            binding.description.visibility = View.VISIBLE
            if (animate) {
                binding.description.alpha = 0f
                binding.description.animate().alpha(1f).setDuration(220).start()
            } else {
                binding.description.alpha = 1f
            }
        }
        // True shows the button. False hides it without a fade and returns early. Null defers to
        // the provider's display context, and a page that is not a BaseGuideContentProvider leaves
        // the button untouched.
        val shouldShowButton = when (showButton) {
            true -> true
            false -> {
                setBottomButtonState(false, enableAlpha = false)
                return
            }
            null -> {
                if (data !is BaseGuideContentProvider) return
                data.displayContext?.buttonVisibleBeforeEnter == true
            }
        }
        if (shouldShowButton) setBottomButtonState(true, animate)
    }

    fun setBottomButtonState(shouldVisible: Boolean, enableAlpha: Boolean) {
        binding.bottomButton.animate().cancel()
        bottomButtonVisible = shouldVisible
        if (!shouldVisible) {
            binding.bottomButton.visibility = View.INVISIBLE
            binding.bottomButton.alpha = 1f
            binding.bottomButton.isEnabled = false
            return
        }
        binding.bottomButton.visibility = View.VISIBLE
        binding.bottomButton.isEnabled = true
        if (enableAlpha) {
            binding.bottomButton.alpha = 0f
            binding.bottomButton.animate().alpha(1f).setDuration(220).start()
        } else {
            binding.bottomButton.alpha = 1f
        }
    }

    fun setTitleDescText(@StringRes titleRes: Int?, @StringRes descRes: Int?) {
        binding.lottieTitle.text = titleRes?.let { getResString(it) }.orEmpty()
        binding.description.text = descRes?.let { getResString(it) }.orEmpty()
        binding.lottieTitle.maxLines = 2
        // Views with text start invisible so that applyContent can fade them in; views without
        // text are gone and take no space.
        binding.lottieTitle.visibility = if (titleRes != null) {
            View.INVISIBLE
        } else {
            View.GONE
        }
        binding.lottieTitle.alpha = 1f
        binding.description.visibility = if (descRes != null) {
            View.INVISIBLE
        } else {
            View.GONE
        }
        binding.description.alpha = 1f
    }
}
