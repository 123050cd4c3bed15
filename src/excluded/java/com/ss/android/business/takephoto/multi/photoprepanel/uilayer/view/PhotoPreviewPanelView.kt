/*
 * Shows the current photos as a horizontal strip and reacts to updates from the view model. The
 * constructor sets up the recycler once, with a horizontal layout and an adapter that is given the
 * same reduce callback as the view. handleUiState sends the latest photo list to that adapter.
 * handleEffect opens a full-screen multi-image preview for each PreviewPhotoEvent.
 */
package com.ss.android.business.takephoto.multi.photoprepanel.uilayer.view

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.photopreview.PhotoEvent
import app.photopreview.PhotoUiState
import app.ui.binding.RecyclerListBinding
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.commonbusiness.context.mvi.MVIView
import logging.Logger
import preimage.PreImage
import java.io.File

class PhotoPreviewPanelView(
    private val binding: RecyclerListBinding,
    reduce: (ViewAction) -> Unit,
    lazyFragmentManager: () -> FragmentManager?,
) :
    MVIView(lazyFragmentManager, reduce) {

    /**
     * The adapter gets the same reduce callback, so actions it raises reach the same handler as
     * the view's own actions.
     */
    private val adapter = PhotoPreviewAdapter(reduce)

    init {
        binding.recyclerView.apply {
            val context = binding.root.context
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, an updated item is rebound in place instead of being
                // cross-faded between an old and a new view holder.
                supportsChangeAnimations = false
            }

            // The qualified reference is needed because inside apply a bare adapter means
            // RecyclerView.adapter, not this class's field.
            adapter = this@PhotoPreviewPanelView.adapter
        }
    }

    override fun getRootView() = binding.root

    override fun handleEffect(event: UiEvent) {
        if (event is PhotoEvent) {
            when (event) {
                is PhotoEvent.PreviewPhotoEvent -> {
                    // Each path becomes a file Uri string. The start index is the clicked path's
                    // position, so paths [a, b, c] with b clicked give 1. The ?: 0 applies only
                    // when the wrapped call yields null. The size > 1 flag is true only when there
                    // are two or more photos.
                    ImagePreviewLauncher.showWebMultiPreview(binding.root.context,
                        event.allPaths.map { PreImage(Uri.fromFile(File(it)).toString()) },
                        ExtensionUtils.tryOrNull({ event.allPaths.indexOf(event.path) }, null) ?: 0,
                        event.allPaths.size > 1,
                        true,
                        24)
                }
            }
        }
    }

    override fun handleUiState(newState: Any) {
        (newState as PhotoUiState).let {
            Logger.d(TAG, "handleUIState: \n${toInternalLogStr(newState, true)}\n")
            // The whole list is resubmitted on every state, not only the changed items.
            adapter.submitPhotoList(newState.photoList)
        }
    }

    companion object {
        private val TAG = "PhotoPreviewPanelView"
    }

}
