/*
 * Turns guide events into view changes through a GuideViewController for one content provider.
 * Range changes set the texts, and toggles and enable changes drive the content and the bottom
 * button. A dismissal fades out the title and description. A reported result fades out whatever is
 * showing, then sets the new texts and shows the content again. Each fade first cancels any
 * running animation on the same view, so a newer event overrides an older one instead of stacking
 * on it.
 */
package com.ss.android.business.guide

import android.view.View
import com.ss.android.business.guide.content.BaseGuideContentProvider

internal class GuideStateDelegate(
    private val controller: GuideViewController,
    private val content: BaseGuideContentProvider,
) : GuideEventListener {
    override fun onRangeChanged(titleRes: Int?, descRes: Int?) {
        controller.setTitleDescText(titleRes, descRes)
    }

    override fun onToggled(
        newValue: Boolean?,
        animate: Boolean,
    ) {
        controller.applyContent(
            data = content,
            animate = animate,
            showButton = newValue,
        )
    }

    override fun onDismissed() {
        // With neither a title nor a subtitle there is nothing on screen to fade, so a dismissal
        // does nothing.
        if (content.title == null && content.subtitle == null) return
        controller.binding.lottieTitle.animate().cancel()
        controller.binding.description.animate().cancel()
        if (content.title != null) {
            controller.binding.lottieTitle.animate().alpha(0f)
                .setDuration(220)
                .withEndAction(HideTitleRunnable(owner = controller))
                .start()
        }
        if (content.subtitle != null) {
            controller.binding.description.animate().alpha(0f)
                .setDuration(220)
                .withEndAction(HideDescriptionRunnable(owner = controller))
                .start()
        }
    }

    override fun onEnabledChanged(animate: Boolean) {
        // The button always becomes visible and enabled here; animate only decides whether it
        // fades in from zero alpha.
        controller.setBottomButtonState(shouldVisible = true, enableAlpha = animate)
    }

    override fun onResultReported(
        titleRes: Int?,
        descRes: Int?,
        showButton: Boolean?,
    ) {
        controller.binding.lottieTitle.animate().cancel()
        controller.binding.description.animate().cancel()
        controller.binding.bottomButton.animate().cancel()
        val titleShowing = controller.binding.lottieTitle.visibility == View.VISIBLE
        val descShowing = controller.binding.description.visibility == View.VISIBLE
        var pendingEndCount: Int = 0
        var finishedEndCount: Int = 0
        // Applies the new texts only after every started fade-out has finished.
        val endAction: () -> Unit = out@{
            // Example: with the title and description both showing, pendingEndCount is 2; the
            // first finish gives 1 and returns, and the second gives 2 and applies the new content
            // once.
            val newCount = ++finishedEndCount
            if (newCount < pendingEndCount) return@out
            controller.setTitleDescText(titleRes, descRes)
            controller.applyContent(
                data = content,
                animate = true,
                showButton = showButton,
            )
        }
        if (titleShowing) {
            pendingEndCount++
            controller.binding.lottieTitle.animate().alpha(0f)
                .setDuration(220)
                .withEndAction(HideTitleThenEndRunnable(owner = controller, endAction = endAction))
                .start()
        }
        if (descShowing) {
            pendingEndCount++
            controller.binding.description.animate().alpha(0f)
                .setDuration(220)
                .withEndAction(HideDescriptionThenEndRunnable(owner = controller, endAction = endAction))
                .start()
        }
        // Nothing visible was faded, so the new texts and content are applied straight away.
        if (pendingEndCount == 0) {
            controller.setTitleDescText(titleRes, descRes)
            controller.applyContent(
                data = content,
                animate = true,
                showButton = showButton,
            )
        }
    }
}
