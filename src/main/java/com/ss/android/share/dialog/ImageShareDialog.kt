/*
 * Shows a preview of the shared image above a row of share targets. The preview is sized from the
 * image's aspect ratio: 282dp wide, at most 330dp tall, and widened to a minimum width. That
 * minimum is 76dp, or a stored test value on test or update channels. The file at imageUrl is then
 * loaded through Fresco at that size and cropped toward its top edge, and a tap on the preview
 * hands it to ShareManger.imageLoader. Afterwards the item groups are filtered with the image type
 * into one horizontal row.
 */
package com.ss.android.share.dialog

import android.graphics.PointF
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ui.click.setOnClickBlock
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.share.ShareManger
import com.ss.android.share.ShareManger.ShareTitleType
import com.ss.android.share.SharePanelSource
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel.ISharePanelCallback
import java.io.File
import kotlinx.android.synthetic.main.share_dialog_image.*
import logging.Logger
import preimage.PreImage
import sharepanel.PanelItemAdapter

class ImageShareDialog(panelContent: PanelContent,
                       itemGroups: List<List<IPanelItem>>?,
                       callback:  ISharePanelCallback?) :
        BaseShareDialog(panelContent, itemGroups, callback) {
    override fun getContentLayoutId(): Int = R.layout.share_dialog_image

    override fun initViews() {
        runSafely({
            // Inside run, width and height are those of shareContent.image. Without an image or
            // without the preview view, sizing and loading are skipped and only the share row is
            // built.
            panelContent.shareContent.image?.run {
                val imageShareLossIntFrameView = ivShareImage
                if (imageShareLossIntFrameView != null) {
                    // Float division, so a 1000 by 2000 image gives a ratio of 0.5.
                    val aspectRatio = width.toFloat() / height
                    var w = UIUtils.dpToPx(BaseApplication.getAppContext(), 282f).toInt()
                    val minWidth =
                            if (ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())) {
                                // A non-zero screenShotMinWidthForTest, read as dp, replaces the
                                // 76dp minimum, but only on test or update channels.
                                if (CommonSP.screenShotMinWidthForTest != 0) UIUtils.dpToPx(BaseApplication.getAppContext(),
                                        CommonSP.screenShotMinWidthForTest.toFloat()) else UIUtils.dpToPx(BaseApplication.getAppContext(),
                                        76f)
                            } else UIUtils.dpToPx(BaseApplication.getAppContext(), 76f)
                    val vMinwidth = minWidth.toInt()
                    val maxHeight = UIUtils.dpToPx(BaseApplication.getAppContext(), 330f).toInt()
                    // Height follows from the 282dp width. At 3 px per dp, w is 846 and a ratio of
                    // 0.5 gives h 1692. That exceeds the 990 px cap, so w becomes 495 and h 990.
                    var h = (w / aspectRatio).toInt()
                    if (h > maxHeight) {
                        w = (maxHeight * aspectRatio).toInt()
                        h = maxHeight
                    }
                    // Narrow images are widened to the minimum width; the height stays capped
                    if (w < vMinwidth) {
                        // At 3 px per dp, a ratio of 0.1 leaves w at 99 after capping, under the
                        // 228 px minimum. So w becomes 228, and the would-be height of 2280 is cut
                        // back to 990.
                        val minHeight = (vMinwidth / aspectRatio).toInt()
                        h = if (minHeight <= maxHeight) minHeight else maxHeight
                        w = vMinwidth
                    }
                    Logger.loggerHolder.d("ImageShareDialog", "width: $w, height: $h")
                    // The cast expects the view to already have layout params; their width and
                    // height are overwritten in place.
                    imageShareLossIntFrameView.layoutParams = (imageShareLossIntFrameView.layoutParams as ViewGroup.LayoutParams).apply {
                        width = w
                        height = h
                    }
                    // FOCUS_CROP with focus point (0.5, 0) fills the box, and when it crops it
                    // keeps the horizontal centre and the top edge.
                    imageShareLossIntFrameView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FOCUS_CROP
                    imageShareLossIntFrameView.hierarchy.setActualImageFocusPoint(PointF(0.5f, 0f))
                    // Decoding is resized toward the computed box, and the third argument raises
                    // the maximum bitmap size to Integer.MAX_VALUE.
                    val resizeOptions = ResizeOptions(w, h, Integer.MAX_VALUE.toFloat())
                    // imageUrl is treated as a local file path and wrapped in a file Uri.
                    val request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(File(panelContent.shareContent.imageUrl))).apply {
                        setResizeOptions(resizeOptions)
                        setProgressiveRenderingEnabled(true)
                    }.build()
                    imageShareLossIntFrameView.controller = Fresco.newDraweeControllerBuilder()
                            .apply {
                                setImageRequest(request)
                                setAutoPlayAnimations(true)
                                // Animated images start on their own, and a failed load keeps the
                                // image already shown.
                                setRetainImageOnFailure(true)
                            }.build()
                    // A tap passes the same path and aspect ratio to imageLoader; if imageLoader
                    // is null the tap does nothing.
                    imageShareLossIntFrameView.setOnClickBlock {
                        ShareManger.imageLoader?.loadImage(imageShareLossIntFrameView,
                                PreImage(panelContent.shareContent.imageUrl, aspectRatio = aspectRatio))
                    }
                }
            }

            val groups = itemGroups
            if (groups.isNullOrEmpty()) {
                return@runSafely
            }
            // Unlike the two default dialogs, which filter with nomal, this panel filters with the
            // image type.
            val data = SharePanelSource.filterPanelItems(groups,
                    ShareTitleType.image,
                    ShareManger.customPanelConfig)
            recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recycler_view.adapter = PanelItemAdapter(data, false, callback)
        }, null)
    }

    companion object {
    }

}
