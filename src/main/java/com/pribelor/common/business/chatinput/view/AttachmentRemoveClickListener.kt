/*
 * Click handler for an attachment tile's remove button. It forwards the removal to the adapter's
 * listener, but only while the adapter is interactive.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import app.chatinput.config.ChatInputAttachment

public class AttachmentRemoveClickListener(adapter: AttachmentStripAdapter, attachment: ChatInputAttachment) : View.OnClickListener {
	private val adapter = adapter
	private val attachment = attachment

	public override fun onClick(v: View) {
		if (adapter.interactive) {
			adapter.listener.onRemove(attachment)
		}
	}
}
