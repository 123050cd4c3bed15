/*
 * Creates the view holders for the add-info photo list and resets them on recycling. Each holder
 * is built by inflating the item layout, looking up its seven required children into a
 * RotateLoadingBinding, and handing that binding plus the shared reduce callback to
 * AddInfoPanelPhotoListItemVH. On recycling, the adapter stops the holder's lifecycle, clears the
 * preview image and forgets the bound item.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.component.photolist

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ViewAction
import app.ui.binding2.RotateLoadingBinding
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.loading.RotateLoadingView
import com.renvenia.android.h.intelligence.R
import feed.list.ListFeedAdapter
import views.ViewFinder

internal class PhotoListAdapter(private val reduce: (ViewAction) -> Unit) : ListFeedAdapter() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.ppl_add_info_panel_photo_list_item_layout, parent, false
        )
        // Every child of the item layout is required; the first missing one is reported by its resource name
        var missingId = R.id.blackMask
        // The nullable cast lets a missing child fall through to the named exception. A child of a
        // different type throws ClassCastException here instead.
        val blackMask = ViewFinder.findChildView(R.id.blackMask, view) as ConstraintLayout?
        if (blackMask != null) {
            missingId = R.id.closeIcon
            val closeIcon = ViewFinder.findChildView(R.id.closeIcon, view) as AppCompatImageView?
            if (closeIcon != null) {
                missingId = R.id.errBorder
                val errBorder = ViewFinder.findChildView(R.id.errBorder, view) as GradientConstraintLayout?
                if (errBorder != null) {
                    missingId = R.id.loadingIcon
                    val loadingIcon = ViewFinder.findChildView(R.id.loadingIcon, view) as RotateLoadingView?
                    if (loadingIcon != null) {
                        missingId = R.id.normalBorder
                        val normalBorder = ViewFinder.findChildView(R.id.normalBorder, view) as GradientConstraintLayout?
                        if (normalBorder != null) {
                            missingId = R.id.photoPreview
                            val photoPreview = ViewFinder.findChildView(R.id.photoPreview, view) as AppCompatImageView?
                            if (photoPreview != null) {
                                missingId = R.id.retryIcon
                                val retryIcon = ViewFinder.findChildView(R.id.retryIcon, view) as AppCompatImageView?
                                if (retryIcon != null) {
                                    // The root is cast to ConstraintLayout, and the children are
                                    // passed in the order the binding's constructor expects.
                                    val binding = RotateLoadingBinding(
                                        view as ConstraintLayout, blackMask, closeIcon, errBorder,
                                        loadingIcon, normalBorder, photoPreview, retryIcon
                                    )
                                    // Every holder receives the same reduce, so all tile clicks
                                    // are sent through the adapter's single callback.
                                    return AddInfoPanelPhotoListItemVH(binding, reduce)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewRecycled(holder: ListFeedAdapter.DiffViewHolder) {
        // Other holder types are left untouched.
        if (holder is AddInfoPanelPhotoListItemVH) {
            // Pairs with the ON_START sent in bind, so a recycled holder is stopped until it is
            // bound again.
            holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            // Clearing the drawable keeps a reused tile from briefly showing the previous photo
            // before its new image loads.
            holder.binding.photoPreview.setImageDrawable(null)
            // With currentData null, the next bind treats the path as new and reloads the image
            // even if it is the same file, and taps do nothing until then.
            holder.currentData = null
        }
    }
}
