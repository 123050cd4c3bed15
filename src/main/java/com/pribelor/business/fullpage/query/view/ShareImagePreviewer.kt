/*
 * Acts as the share manager's image loader by opening a single-image preview for the shared image.
 */
package com.pribelor.business.fullpage.query.view

import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.share.ShareManger
import preimage.PreImage

/**
 * 分享图片 - 预览
 *
 */
class ShareImagePreviewer: ShareManger.ShareImageLoader {

	/**
	 * Hands the view and image directly to ImagePreviewLauncher.showSinglePreview.
	 */
	override fun loadImage(view: SimpleDraweeView, image: PreImage) {
		ImagePreviewLauncher.showSinglePreview(view, image
		)
	}
}
