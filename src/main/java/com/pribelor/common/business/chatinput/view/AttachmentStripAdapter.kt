/*
 * RecyclerView adapter that draws a strip of attachment tiles from the mutable attachments list,
 * each with a thumbnail, an upload-state overlay and a remove button. View holders come from
 * inflating the item layout and resolving every required child, and creation throws if any child
 * is missing. Binding picks a preview source, loads it into the thumbnail, sets the state's
 * visibilities and installs AttachmentClickListener and AttachmentRemoveClickListener, which read
 * interactive, showState and listener back from this adapter. Each holder posts
 * AttachmentTouchDelegateRunnable to widen its remove button, and recycling stops the spinner and
 * clears the thumbnail.
 */
package com.pribelor.common.business.chatinput.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ViewFinder
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.loading.RotateLoadingView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.chatinput.model.AttachmentState
import com.ss.android.common.imageloader.image.ImageLoadHelper
import inputbinding.ChatInputCommonAttachmentBinding
import app.chatinput.config.ChatInputAttachment
import java.io.File

public class AttachmentStripAdapter internal constructor(listener: AttachmentEventRelay) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Callbacks invoked by the tile listeners: retry and preview come from taps on the tile,
	 * remove from its remove button.
	 */
	public interface AttachmentListener {
		public fun onRetry(attachment: ChatInputAttachment)
		public fun onPreview(attachment: ChatInputAttachment)
		public fun onRemove(attachment: ChatInputAttachment)
	}

	public val listener: AttachmentListener = listener
	/**
	 * Backing list, read by position when binding and by size for the item count; nothing here
	 * notifies the adapter, so callers that change it must do so.
	 */
	public val attachments = mutableListOf<ChatInputAttachment>()
	/**
	 * When false, bound tiles and remove buttons are disabled and both listeners ignore taps. It
	 * is read at bind and click time, so the enabled state only follows a change after a rebind.
	 */
	public var interactive = true
	/**
	 * When false, every tile is drawn as uploaded and taps always preview, even for failed
	 * attachments.
	 */
	public var showState = true

	/**
	 * Each lookup records its id before searching, so when a child is null the id still held is
	 * the one reported; for example, a missing retry view leaves id at the retry id.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.chat_input_common_item_attachment, parent, false)
		// Id of the required child currently being looked up, reported if it is missing
		var id = R.id.chatInputCommonAttachmentErrorBorder
		val errorBorder = ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentErrorBorder, view) as GradientConstraintLayout?
		if (errorBorder != null) {
			id = R.id.chatInputCommonAttachmentImageContainer
			if ((ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentImageContainer, view) as GradientConstraintLayout?) != null) {
				id = R.id.chatInputCommonAttachmentLoading
				val loading = ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentLoading, view) as RotateLoadingView?
				if (loading != null) {
					id = R.id.chatInputCommonAttachmentMask
					val mask: View? = ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentMask, view)
					if (mask != null) {
						id = R.id.chatInputCommonAttachmentNormalBorder
						val normalBorder = ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentNormalBorder, view) as GradientConstraintLayout?
						if (normalBorder != null) {
							id = R.id.chatInputCommonAttachmentRemove
							val remove = ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentRemove, view) as ImageButton?
							if (remove != null) {
								id = R.id.chatInputCommonAttachmentRetry
								val retry = ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentRetry, view) as AppCompatImageView?
								if (retry != null) {
									id = R.id.chatInputCommonAttachmentThumb
									val thumb = ViewFinder.findChildViewById(R.id.chatInputCommonAttachmentThumb, view) as SimpleDraweeView?
									if (thumb != null) {
										// The inflated root is cast to ConstraintLayout, so the
										// item layout's root must be one.
										val binding = ChatInputCommonAttachmentBinding(view as ConstraintLayout, errorBorder, loading, mask,
											normalBorder, remove, retry, thumb)
										return AttachmentViewHolder(binding)
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some child lookup returned null.
		val missingId = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $missingId")
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val holder = holder as AttachmentViewHolder
		val attachment = attachments[position]
		val thumb = holder.binding.thumb
		// Clearing the previous controller keeps a recycled tile from showing an old image,
		// including when no source is found below.
		thumb.setController(null)
		// Preview source: local uri, then local path, then thumbnail url, then resource url
		val localUri = attachment.uri
		var uri: Uri? = if (localUri != null) {
			localUri
		} else {
			// At every fallback step, blank strings count as absent.
			val localPath = if (!attachment.localPath.isNullOrBlank()) attachment.localPath else null
			if (localPath != null) {
				if (localPath.contains("://")) Uri.parse(localPath) else Uri.fromFile(File(localPath))
			} else null
		}
		if (uri == null) {
			val thumbnailUrl = if (!attachment.resourceThumbnailUrl.isNullOrBlank()) attachment.resourceThumbnailUrl else null
			if (thumbnailUrl != null) {
				uri = Uri.parse(thumbnailUrl)
			} else {
				val resourceUrl = if (!attachment.resourceUrl.isNullOrBlank()) attachment.resourceUrl else null
				if (resourceUrl != null) {
					uri = Uri.parse(resourceUrl)
				}
			}
		}
		if (uri != null) {
			val loadedUri = uri.toString()
			// The image is requested at the tile dimension for both width and height.
			val size = thumb.resources.getDimensionPixelSize(R.dimen.chat_input_common_attachment_size)
			ImageLoadHelper.loadImage(thumb, loadedUri, TAG, "", "", false, null, size, size)
		}
		// With showState off, the state is forced to uploaded, so no mask, spinner or retry icon
		// is shown.
		val state = if (showState) attachment.state else AttachmentState.UPLOADED
        when (state) {
            AttachmentState.UPLOADING -> {
                holder.binding.mask.visibility = View.VISIBLE
                holder.binding.loading.visibility = View.VISIBLE
                holder.binding.loading.startSpin()
                holder.binding.retry.visibility = View.GONE
                holder.binding.normalBorder.visibility = View.VISIBLE
                holder.binding.errorBorder.visibility = View.GONE
            }
            AttachmentState.UPLOADED -> {
                holder.binding.mask.visibility = View.GONE
                holder.binding.loading.visibility = View.GONE
                // Cancelling stops a spinner still running from an earlier binding of this
                // recycled holder.
                holder.binding.loading.animator.cancel()
                holder.binding.retry.visibility = View.GONE
                holder.binding.normalBorder.visibility = View.VISIBLE
                holder.binding.errorBorder.visibility = View.GONE
            }
            AttachmentState.FAILED -> {
                holder.binding.mask.visibility = View.VISIBLE
                holder.binding.loading.visibility = View.GONE
                holder.binding.loading.animator.cancel()
                holder.binding.retry.visibility = View.VISIBLE
                holder.binding.normalBorder.visibility = View.GONE
                holder.binding.errorBorder.visibility = View.VISIBLE
            }
            else -> Unit
        }
		// The listeners are recreated on each bind so they capture the attachment at this
		// position.
		holder.binding.remove.setOnClickListener(AttachmentRemoveClickListener(this, attachment))
		holder.binding.root.setOnClickListener(AttachmentClickListener(this, attachment))
		// Disabling the views matches the listeners' own interactive check.
		holder.binding.remove.isEnabled = interactive
		holder.binding.root.isEnabled = interactive
	}

	override fun getItemCount(): Int {
		return attachments.size
	}

	/**
	 * Stops the spinner and detaches the image so a recycled holder keeps no running animation or
	 * loaded image.
	 */
	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		val holder = holder as AttachmentViewHolder
		holder.binding.loading.animator.cancel()
		holder.binding.thumb.setController(null)
	}

	/**
	 * Inner class with a public binding, so AttachmentTouchDelegateRunnable can reach the remove
	 * button and root.
	 */
	inner class AttachmentViewHolder(binding: ChatInputCommonAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {
		public val binding = binding

		/**
		 * The post makes the hit rect get read after layout has given the remove button its
		 * bounds.
		 */
		init {
			(binding.root as View).post(AttachmentTouchDelegateRunnable(this))
		}
	}

	companion object {
		private const val TAG = "AttachmentStripAdapter"
	}
}
