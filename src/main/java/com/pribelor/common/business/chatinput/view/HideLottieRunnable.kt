/*
 * Deferred task that rewinds the animation view to its start and hides it, so a later showing
 * starts from progress zero.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import com.ss.android.ui_standard.animate.SafeLottieView

public class HideLottieRunnable(lottieView: SafeLottieView) : Runnable {
	private val lottieView = lottieView

	public override fun run() {
		lottieView.progress = 0f
		lottieView.visibility = View.GONE
	}
}
