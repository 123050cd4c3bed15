/*
 * A list cell for one photo that is also its own LifecycleOwner, so it can launch image loads in
 * its own lifecycleScope. The lifecycle goes to CREATED when the holder is built and to STARTED on
 * each bind, and the adapter moves it to STOPPED when the holder is recycled. bind reloads the
 * image only when the path differs from the previously bound item, then shows or hides the mask,
 * spinner, retry icon and borders to match the item's state. Taps on the close icon and the
 * preview send actions carrying the bound item's id through reduce.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component.photolist

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.dispatch.ViewAction
import app.photo.state.PhotoPickerAction
import app.photo.state.UIState.PhotoItem
import com.renvenia.android.h.intelligence.databinding.FullpagePplAddInfoPanelPhotoListItemLayoutBinding
import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.extension.ViewExtensions.setVisible
import feed.list.ListFeedAdapter
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import ui.click.setOnClickBlock

class AddInfoPanelPhotoListItemVH(
    val binding: FullpagePplAddInfoPanelPhotoListItemLayoutBinding,
    private val reduce: (ViewAction) -> Unit,
) : ListFeedAdapter.DiffViewHolder(binding.root), LifecycleOwner {

    /**
     * Public so that the adapter can move this holder's lifecycle to ON_STOP when it is recycled.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        binding.root.context.apply {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }

        // Before any bind, or after a recycle has cleared boundData, a tap sends nothing.
        binding.closeIcon.setOnClickBlock {
            boundData?.let {
                reduce(PhotoPickerAction.ClickDeletePhotoAction(photoId = it.id))
            }

        }

        binding.photoPreview.setOnClickBlock {
            boundData?.let {
                reduce(PhotoPickerAction.ClickPhotoAction(photoId = it.id))
            }
        }
    }

    /**
     * Holds the last bound item; it supplies the id for taps and the old path for the reload check
     * in bind.
     */
    var boundData: PhotoItem? = null

    override fun bind(data: ListFeedAdapter.DiffItem) {
        // Runs on every bind, which moves a recycled, STOPPED holder back to STARTED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)

        (data as? PhotoItem)?.apply {
            // Rebinding an item with the same path, for example going from Uploading to Uploaded,
            // skips the reload and only changes the overlays.
            if (path != boundData?.path) {
                // 加载图片
                lifecycleScope.launch(Dispatchers.Main) {
                    // The local file path becomes a file URI string, and the preview view is held
                    // through a weak reference.
                    ImageLoadHelper.loadIntoImageView(
                        Uri.fromFile(File(path)).toString(),
                        WeakReference(binding.photoPreview),
                        0,
                        0,
                        "AddInfoPanelPhotoListItemVH",
                        "page",
                        "fromPage",
                        object : ImageLoadCallback {
                            // A failed load is only logged; the preview keeps whatever it showed
                            // before.
                            override fun onError(errorMsg: String?) {
                                Logger.e("AddInfoPanelPhotoListItemVH", "ImageLoader.loadImage err $errorMsg")
                            }

                            override fun onSuccess(bitmap: Bitmap?) {}
                        }
                    )
                }
            }

            // Err shows the mask, retry icon and error border; Init and Uploaded show only the
            // normal border; Uploading shows the mask, spinner and normal border. The spin
            // animation is cancelled in every state except Uploading.
            when (this) {
                is PhotoItem.Err -> {
                    updateVisibility(
                        holder = this@AddInfoPanelPhotoListItemVH,
                        blackMaskVisible = true,
                        loadingVisible = false,
                        retryVisible = true,
                        normalBorderVisible = false,
                        errBorderVisible = true,
                    )
                    binding.loadingIcon.animator.cancel()
                }

                is PhotoItem.Init, is PhotoItem.Uploaded -> {
                    updateVisibility(
                        holder = this@AddInfoPanelPhotoListItemVH,
                        blackMaskVisible = false,
                        loadingVisible = false,
                        retryVisible = false,
                        normalBorderVisible = true,
                        errBorderVisible = false,
                    )
                    binding.loadingIcon.animator.cancel()
                }

                is PhotoItem.Uploading -> {
                    updateVisibility(
                        holder = this@AddInfoPanelPhotoListItemVH,
                        blackMaskVisible = true,
                        loadingVisible = true,
                        retryVisible = false,
                        normalBorderVisible = true,
                        errBorderVisible = false,
                    )
                    binding.loadingIcon.startSpin()
                }
            }

            // This is assigned only after the path check, so the check above compares against the
            // previous item.
            boundData = this
        }
    }

    companion object {
        /**
         * Sets exactly these five views on the given holder; it is kept in the companion, so the
         * holder is passed in explicitly.
         */
        private fun updateVisibility(
            holder: AddInfoPanelPhotoListItemVH,
            blackMaskVisible: Boolean,
            loadingVisible: Boolean,
            retryVisible: Boolean,
            normalBorderVisible: Boolean,
            errBorderVisible: Boolean,
        ) {
            setVisible(holder.binding.blackMask, blackMaskVisible)
            setVisible(holder.binding.loadingIcon, loadingVisible)
            setVisible(holder.binding.retryIcon, retryVisible)
            setVisible(holder.binding.normalBorder, normalBorderVisible)
            setVisible(holder.binding.errBorder, errBorderVisible)
        }
    }
}
