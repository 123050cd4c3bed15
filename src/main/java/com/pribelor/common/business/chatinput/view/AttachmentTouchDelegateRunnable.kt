/*
 * Enlarges the touch area of an attachment tile's remove button by installing a touch delegate on
 * the tile root; it runs posted, after layout.
 */
package com.pribelor.common.business.chatinput.view

import android.graphics.Rect
import android.view.TouchDelegate

public class AttachmentTouchDelegateRunnable(holder: AttachmentStripAdapter.AttachmentViewHolder) : Runnable {
	private val holder = holder

	public override fun run() {
		val density: Float = holder.binding.root.resources.displayMetrics.density
		val rect = Rect()
		holder.binding.remove.getHitRect(rect)
		// 8 / 2 is integer math, so the inset is 4 dp; at density 2.75 that is 11 px. The negative
		// inset below grows the rect on every side.
		val inset = (8 / 2 * density).toInt()
		rect.inset(-inset, -inset)
		val delegate = TouchDelegate(rect, holder.binding.remove)
		holder.binding.root.touchDelegate = delegate
	}
}
