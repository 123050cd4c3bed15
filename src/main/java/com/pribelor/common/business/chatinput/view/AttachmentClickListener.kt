/*
 * Click handler for one attachment tile. Taps are ignored while the adapter is non-interactive;
 * otherwise a failed attachment is retried and any other attachment is previewed.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View
import com.pribelor.common.business.chatinput.model.AttachmentState
import app.chatinput.config.ChatInputAttachment

public class AttachmentClickListener(adapter: AttachmentStripAdapter, attachment: ChatInputAttachment) : View.OnClickListener {
	private val adapter = adapter
	private val attachment = attachment

	public override fun onClick(v: View) {
		if (!adapter.interactive) return
        // With showState off, a failed attachment is previewed rather than retried, which matches
        // the adapter drawing it as uploaded.
        if (adapter.showState && attachment.state == AttachmentState.FAILED) {
			adapter.listener.onRetry(attachment)
		} else {
			adapter.listener.onPreview(attachment)
		}
	}
}
