/*
 * Creates one AddInfoPanelPhotoListItemVH per row from a freshly inflated binding and hands the
 * same reduce callback to each holder. It resets holders when they are recycled.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component.photolist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ViewAction
import app.photo.state.UIState
import com.renvenia.android.h.intelligence.databinding.FullpagePplAddInfoPanelPhotoListItemLayoutBinding
import feed.list.ListFeedAdapter

class PhotoListAdapter(
    private val reduce: (ViewAction) -> Unit,
) : ListFeedAdapter<UIState.PhotoItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddInfoPanelPhotoListItemVH(
            FullpagePplAddInfoPanelPhotoListItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), reduce
        )
    }

    /**
     * Stops the holder's lifecycle, clears its image and nulls boundData, so a later bind reloads
     * the image even for the same path; holders of any other type are ignored.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? AddInfoPanelPhotoListItemVH)?.let {
            it.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            it.binding.photoPreview.setImageDrawable(null)
            it.boundData = null
        }
    }
}
