/*
 * Watches an image preview for the explanation image. When the selected page or the shown image
 * sits at the fragment's explanationIndex, explanationShown is set, and on dismissal that flag
 * decides whether RateManager.tryShowRate is called. Nothing here clears the flag, so once it is
 * set every later dismissal tries again.
 */
package com.pribelor.business.solving.machine.answers

import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.ImagePreviewListener
import com.ss.commonbusiness.feedback.rate.RateManager
import logging.AppLogger

class PreviewEventObserver(private val fragment: SearchAnswerFragment) : ImagePreviewListener {
    var explanationShown = false

    override fun onPageSelected(position: Int) {
        // explanationIndex stays -1 until the fragment adds an explanation preview image, so
        // before that no page position matches it.
        if (position == fragment.explanationIndex) {
            explanationShown = true
        }
    }

    override fun onPopupCreated(popView: BasePopupView) {
    }

    override fun onDestroy() {
    }

    override fun onImageShown(position: Int) {
        if (position == fragment.explanationIndex) {
            explanationShown = true
        }
    }

    override fun onPageScrolled(position: Int) {
    }

    override fun onRootViewCreated(rootView: FrameLayout) {
    }

    override fun onSaveImage(url: String) {
    }

    override fun onDismiss() {
        if (explanationShown) {
            AppLogger.d("RateManager", "checkValidAnswers")
            RateManager.tryShowRate(1, false)
        }
    }
}
