/*
 * Click handler that only dismisses the answer-mode menu overlay, without reporting any mode
 * selection.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View

public class AnswerModeMenuCloseListener(overlay: ChatInputAnswerModeMenuOverlay) : View.OnClickListener {
	private val overlay = overlay

	public override fun onClick(v: View) {
		overlay.removeOverlay()
	}
}
