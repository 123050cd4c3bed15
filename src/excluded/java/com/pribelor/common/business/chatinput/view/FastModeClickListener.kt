/*
 * Click handler for the FAST entry of the answer-mode menu; it removes the overlay before passing
 * the selected mode to it.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import com.pribelor.common.business.chatinput.model.ChatInputAnswerMode

public class FastModeClickListener(overlay: ChatInputAnswerModeMenuOverlay) : View.OnClickListener {
	private val overlay = overlay

	public override fun onClick(v: View) {
		overlay.removeOverlay()
		overlay.onModeSelected(ChatInputAnswerMode.FAST)
	}
}
