/*
 * Stretches the quotation delete button's touch area vertically to the quotation root's height
 * while keeping its horizontal bounds, by using a touch delegate.
 */
package com.pribelor.common.business.chatinput.view

import android.graphics.Rect
import android.view.TouchDelegate

public class QuotationTouchDelegateRunnable(quotationView: ChatInputQuotationView) : Runnable {
	private val quotationView = quotationView

	public override fun run() {
		val rect = Rect()
		quotationView.binding.delete.getHitRect(rect)
		// Spanning from 0 to the root height covers the whole bar vertically. Posting this task
		// makes the root height valid by the time it runs.
		rect.top = 0
		rect.bottom = quotationView.binding.root.height
		val delegate = TouchDelegate(rect, quotationView.binding.delete)
		quotationView.binding.root.touchDelegate = delegate
	}
}
