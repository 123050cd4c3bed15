/*
 * Acts as a function object for image-list taps: if a preview source is given, it reports a
 * preview-click event through reduce, then always opens the image list viewer at the tapped index.
 */
package com.pribelor.business.concurrent_solving.result

import android.widget.ImageView
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import preimage.PreImage
import solving.ImagePreviewSource
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class CymemexImageListHandler(
    private val reduce: (ViewAction) -> Unit,
) : (List<ImageView>, List<PreImage>, Int, ImagePreviewSource?) -> Unit {
    override fun invoke(satelliteImages: List<ImageView>, images: List<PreImage>, index: Int, popupHelper: ImagePreviewSource?) {
        popupHelper?.let {
            reduce(SolvingEvent.CymemexImagePreviewClicked(it))
        }
        ImagePreviewLauncher.showImageList(satelliteImages, images, index, false, false, 2008)
    }
}
