/*
 * Shows one photo thumbnail in the preview list and turns touches on it into MVI actions passed to
 * reduce. The constructor ties the delete icon to a Delete action, widens the icon's touch area,
 * and gives the wrapper a Preview action with an overlay while pressed. Each handler reads
 * selectedItem when it runs, not when it is registered. bindData sets that field and then loads
 * the photo file into the image view from a GlobalScope coroutine.
 */
package com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.view

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.common.recyclerview.SimpleAdapter
import com.common.ui.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.create.entry.photoentry.common.model.UiState
import com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.contract.PhotoPreviewAction
import com.pribelor.business.note.databinding.ItemPhotoPreviewBinding
import com.ss.android.base.log.Logger
import com.ss.android.common.image.ImageLoadCallback
import com.ss.android.common.image.ImageLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.res.ResourceUtils
import com.ss.android.common.utility.utils.setPressListener
import com.ss.android.common.utility.view.ExpandTouchAreaRunnable
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction
import j.c0.a
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import q.a.n0

class PhotoPreviewListVH(
    reduce: (BaseMVIUIAction) -> Unit,
    val binding: ItemPhotoPreviewBinding
) : SimpleAdapter.ViewHolder(binding.root) {
    /**
     * Null until the first bindData with a UiState.Item, so touches before that send nothing.
     */
    var selectedItem: UiState.Item? = null

    init {
        a.x0(binding.deleteIcon) {
            selectedItem?.let {
                reduce(PhotoPreviewAction.Delete(it.path))
            }
        }
        // Enlarge the delete icon's touch area by posting to its parent
        val deleteIcon: View = binding.deleteIcon
        // 15 dp is converted to pixels using the application context, so the result follows screen
        // density.
        val expandSize = UIUtils.dip2Px(BaseApplication.application, 15).toInt()
        (deleteIcon.parent as? View)?.post(ExpandTouchAreaRunnable(deleteIcon, expandSize))

        // Finger down sets the wrapper's foreground to a drawable built from a color resource, and
        // finger up clears it, so the overlay shows only while pressed.
        setPressListener(
            binding.photoPreWrapper,
            View.OnClickListener {
                selectedItem?.let {
                    reduce(PhotoPreviewAction.Preview(it.path))
                }
            },
            onFingerDown = {
                binding.photoPreWrapper.foreground =
                    a.B0(ResourceUtils.getColor(R.color.ui_standard_color_0D000000), null, null, 3)
            },
            onFingerUp = {
                binding.photoPreWrapper.foreground = null
            }
        )
    }

    /**
     * Data that is not a UiState.Item is ignored, and selectedItem keeps its earlier value.
     */
    override fun bindData(data: SimpleAdapter.Item) {
        (data as? UiState.Item)?.let {
            selectedItem = it
            GlobalScope.launch(n0.c) {
                val uriStr = Uri.fromFile(File(it.path)).toString()
                // The image view is passed only through a WeakReference; success needs no work
                // here, and failures are only logged.
                ImageLoader.loadImage(uriStr, WeakReference(binding.photoPre), 0, 0, "PhotoPreviewListVH", "page", "fromPage", object : ImageLoadCallback {
                    override fun onLoadError(err: String?) {
                        Logger.e("PhotoPreviewListVH", "ImageLoader.loadImage err $err")
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap) {}
                })
            }
        }
    }
}
