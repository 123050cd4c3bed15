/*
 * Adapter that creates preview item holders, each with the reduce callback that their click
 * handlers send actions to.
 */
package com.ss.android.business.takephoto.multi.photoprepanel.uilayer.view

import feed.list.ListFeedAdapter
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import databinding.MultiTakePhotoPreviewItemBinding
import dispatch.UiAction
import preview.PreviewItem.PhotoData
import views.ViewFinder

class PhotoPreviewAdapter(
    val reduce: (UiAction) -> Unit
) : ListFeedAdapter<PhotoData>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.multi_take_photo_preview_item, parent, false)
        // missingId always holds the ID of the view being looked up next, so the error names the
        // first absent one. For example, with deleteIcon found but photoPre absent, missingId is
        // photoPre when the lookups stop.
        var missingId = R.id.deleteIcon
        val deleteIcon = ViewFinder.findChildView(R.id.deleteIcon, root) as CardView?
        if (deleteIcon != null) {
            missingId = R.id.photoPre
            val photoPre = ViewFinder.findChildView(R.id.photoPre, root) as AppCompatImageView?
            if (photoPre != null) {
                missingId = R.id.photoPreWrapper
                val photoPreWrapper = ViewFinder.findChildView(R.id.photoPreWrapper, root) as CardView?
                if (photoPreWrapper != null) {
                    // Built only when all three views are present, and the root must be a
                    // ConstraintLayout or the cast throws.
                    val binding = MultiTakePhotoPreviewItemBinding(
                        root as ConstraintLayout,
                        deleteIcon,
                        photoPre,
                        photoPreWrapper
                    )
                    return PhotoPreviewListVH(reduce, binding)
                }
            }
        }
        // Reached whenever any lookup returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
