/*
 * View holder for one preview photo. The constructor wires two touch targets to the reduce
 * callback: the delete icon sends DeletePhotoAction, and the photo card sends ClickPhotoAction
 * through DeleteClickListener and shows a pressed tint. bind stores the item both handlers read
 * and starts loading the photo file into the image view.
 */
package com.ss.android.business.takephoto.multi.photoprepanel.uilayer.view

import feed.list.ListFeedAdapter
import android.graphics.Bitmap
import android.net.Uri
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.utils.DrawableUtils
import com.bytedance.common.utility.m_2
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.ui.ViewUtils
import com.ss.android.ui_standard.customWhenPressed
import databinding.MultiTakePhotoPreviewItemBinding
import dispatch.UiAction
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import app.photopreview.PhotoAction
import preview.PreviewItem.PhotoData

class PhotoPreviewListVH(
    reduce: (UiAction) -> Unit,
    val binding: MultiTakePhotoPreviewItemBinding
) : ListFeedAdapter.DiffViewHolder(
    binding.root
) {

    /**
     * Null until the first bind, so clicks before then send nothing. Later binds overwrite it as
     * the holder is reused.
     */
    var boundItem: PhotoData? = null

    init {
        binding.deleteIcon.setOnClickBlock {
            boundItem?.let { item ->
                reduce(PhotoAction.DeletePhotoAction(item.path))
            }
        }
        // The delete icon's tap area is enlarged through a touch delegate sized from 15.
        ViewUtils.applyTouchDelegate(
            m_2.a(BaseApplication.appContext, 15).toInt(),
            binding.deleteIcon
        )
        // The tint is set on touch down and cleared on touch up, and the click itself is handled
        // by DeleteClickListener.
        binding.photoPreWrapper.customWhenPressed(
            onClick = DeleteClickListener(this, reduce),
            onTouchDown = {
                binding.photoPreWrapper.foreground =
                    DrawableUtils.createSolidDrawable(R.color.ui_standard_color_0D000000.getColor())
            },
            onTouchUp = {
                binding.photoPreWrapper.foreground = null
            }
        )
    }

    override fun bind(item: ListFeedAdapter.DiffItem) {
        // Items that are not PhotoData are ignored and keep the previous boundItem.
        val data = item as? PhotoData ?: return
        boundItem = data
        // The load runs on GlobalScope, so it is not cancelled when the holder is rebound or
        // detached. The weak reference lets the image view be collected meanwhile.
        GlobalScope.launch(Dispatchers.IO) {
            ImageLoadHelper.loadIntoImageView(
                Uri.fromFile(File(data.path)).toString(),
                WeakReference(binding.photoPre),
                0,
                0,
                "PhotoPreviewListVH",
                "page",
                "fromPage",
                object : ImageLoadCallback {
                    // Failures are only logged, and the image view keeps whatever it showed
                    // before.
                    override fun onError(imageUrl: String?) {
                        AppLogger.e("PhotoPreviewListVH", "ImageLoader.loadImage err $imageUrl")
                    }

                    override fun onSuccess(bitmap: Bitmap?) {

                    }
                }
            )
        }
    }

    companion object {
    }
}
