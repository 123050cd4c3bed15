/*
 * Holds one photo tile of a list and acts as its own LifecycleOwner, so image loads can run in its
 * lifecycleScope. Taps on the preview or the close icon are turned into actions carrying the bound
 * item's id and sent through reduce. bind reloads the image only when the file path changes and
 * sets the overlays (mask, spinner, retry icon, borders) from the photo's upload state.
 * PhotoListAdapter moves this lifecycle to ON_STOP and clears currentData when the view is
 * recycled.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.component.photolist

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.dispatch.ViewAction
import app.ui.binding2.RotateLoadingBinding
import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.extension.setVisible
import feed.list.ListFeedAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import photo.upload.Action
import photo.upload.AddInfoUIState
import ui.click.setOnClickBlock
import java.io.File
import java.lang.ref.WeakReference

internal class AddInfoPanelPhotoListItemVH(
    val binding: RotateLoadingBinding, private val reduce: (ViewAction) -> Unit
) : ListFeedAdapter.DiffViewHolder(binding.root), LifecycleOwner {

    /**
     * Driven by hand: ON_CREATE in init, ON_START on every bind, and ON_STOP from the adapter's
     * onViewRecycled.
     */
    val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle() = lifecycleRegistry
    /**
     * Null before the first bind and after recycling, so taps in that window dispatch nothing.
     */
    var currentData: AddInfoUIState.PhotoItem? = null

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        val context = binding.root.context
        // The handlers read currentData when the tap happens, not when they are set up, so they
        // always use the id of the most recently bound item.
        binding.closeIcon.setOnClickBlock {
            currentData?.let { reduce(Action.ClickDeletePhotoAction(it.id)) }
        }
        binding.photoPreview.setOnClickBlock {
            currentData?.let { reduce(Action.ClickPhotoAction(it.id)) }
        }
    }

    override fun bind(data: ListFeedAdapter.DiffItem) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)

        // Non-photo items return here after ON_START has already been handled and leave
        // currentData unchanged.
        val newData = data as? AddInfoUIState.PhotoItem ?: return
        val oldData = currentData
        // A null oldData (first bind, or after recycling) always counts as a new path. A
        // state-only change, such as UploadingPhoto to UploadedPhoto with the same path, keeps the
        // current image.
        if (newData.path != oldData?.path) {
            // 需要重新加载图片
            lifecycleScope.launch(Dispatchers.IO) {
                // The image view is passed through a WeakReference, so the pending load holds no
                // strong reference to it. A failed load is only logged.
                ImageLoadHelper.instance.loadIntoImageView(
                    Uri.fromFile(File(newData.path)).toString(),
                    WeakReference(binding.photoPreview),
                    0, 0, classNameTag = "AddInfoPanelPhotoListItemVH",
                    pageType = "page", fromPage = "fromPage",
                    callback = object : ImageLoadCallback {
                        override fun onSuccess(bitmap: Bitmap?) {}
                        override fun onError(message: String?) {
                            Logger.e("AddInfoPanelPhotoListItemVH", "ImageLoader.loadImage err $message")
                        }
                    }
                )
            }
        }
        // Overlay table: ErrorPhoto shows the mask, retry icon and error border; InitPhoto and
        // UploadedPhoto show only the normal border; UploadingPhoto shows the mask, spinner and
        // normal border.
        when (newData) {
            is AddInfoUIState.PhotoItem.ErrorPhoto -> {
                setOverlayVisibility(
                    blackMask = true, loading = false, retry = true, normal = false, err = true
                )
                // The spinner animation is cancelled in every state that hides it, and started
                // only while uploading.
                binding.loadingIcon.animator.cancel()
            }
            is AddInfoUIState.PhotoItem.InitPhoto,
            is AddInfoUIState.PhotoItem.UploadedPhoto -> {
                setOverlayVisibility(
                    blackMask = false, loading = false, retry = false, normal = true, err = false
                )
                binding.loadingIcon.animator.cancel()
            }
            is AddInfoUIState.PhotoItem.UploadingPhoto -> {
                setOverlayVisibility(
                    blackMask = true, loading = true, retry = false, normal = true, err = false
                )
                binding.loadingIcon.startSpin()
            }
        }

        // Stored last so the path comparison above still sees the previous item.
        currentData = newData
    }

    private fun setOverlayVisibility(
        blackMask: Boolean, loading: Boolean, retry: Boolean, normal: Boolean, err: Boolean,
    ) {
        binding.blackMask.setVisible(blackMask)
        binding.loadingIcon.setVisible(loading)
        binding.retryIcon.setVisible(retry)
        binding.normalBorder.setVisible(normal)
        binding.errBorder.setVisible(err)
    }
}
