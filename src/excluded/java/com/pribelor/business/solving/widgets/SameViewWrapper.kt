/*
 * Fills caller-supplied views with a title, optional content text, up to two images and a refund
 * row. All state lives in those views, and this object keeps none. The helper loads each image
 * slot on its own, then the refund row is shown or hidden from the refund data and the needProxy
 * flag.
 */
package com.pribelor.business.solving.widgets

import app.feature.common.model.image.preload.ImageInfo
import app.view.ext.hide
import app.view.ext.setVisible
import app.view.ext.show

import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bytedance.android.ehi.ui.view.GTextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.soloader.SysUtil
import com.welsato.h.model_question.proto.MODEL_QUESTION.RefundInfo

object SameViewWrapper {
    fun setTutorServiceFinishWithWrong(
        titleView: GTextView,
        contentView: GTextView,
        imageContainer: View,
        image1Container: CardView,
        image1View: SimpleDraweeView,
        image2Container: CardView,
        image2View: SimpleDraweeView,
        refundTextView: GTextView,
        refundIcon: ImageView,
        refundView: Group,
        titleText: String,
        contentText: String,
        refundData: List<RefundInfo>?,
        images: List<ImageInfo>?,
        needProxy: Boolean
    ) {
        // With image info, the slot is shown and loaded; with null info, it is hidden. Each of the
        // two slots is handled on its own.
        fun setupImage(container: View, simpleDraweeView: SimpleDraweeView, imageInfo: ImageInfo?) {
            if (imageInfo != null) {
                container.show()
                val lp = container.layoutParams as ConstraintLayout.LayoutParams
                lp.J = imageInfo.ratioWidth
                // Builds a width:height string from the ratio fields, e.g. ratioWidth 3 and
                // ratioHeight 4 give "3:4".
                lp.G = "${imageInfo.ratioWidth}:${imageInfo.ratioHeight}"
                // The params are assigned back so the view applies the changed values.
                container.layoutParams = lp
                val request = Fresco.newDraweeControllerBuilder().apply {
                    // Handing over the current controller lets Fresco reuse it rather than start
                    // from scratch.
                    setOldController(simpleDraweeView.controller)
                    l = true
                    setUri(Uri.parse(imageInfo.url()))
                }.build()
                simpleDraweeView.controller = request
            } else {
                container.hide()
            }
        }

        titleView.text = titleText
        // Empty or whitespace-only content uses GONE, so the view takes no space.
        if (contentText.isBlank()) {
            contentView.visibility = View.GONE
        } else {
            contentView.text = contentText
            contentView.visibility = View.VISIBLE
        }

        // The image row shows when there is at least one image. Images past the second are
        // ignored, and a missing second image hides only the second slot.
        imageContainer.setVisible(!images.isNullOrEmpty())
        setupImage(image1Container, image1View, images?.getOrNull(0))
        setupImage(image2Container, image2View, images?.getOrNull(1))

        // A null refundData leaves both data and text null, which hides the refund row below.
        val data = refundData?.let { SysUtil.a(it) }
        val text = data?.text
        // needProxy hides the refund row whatever the refund data holds.
        if (needProxy || text.isNullOrEmpty()) {
            refundView.hide()
        } else {
            refundView.show()
            refundTextView.text = text
            // The icon comes from the same object that supplied the text.
            data?.run { refundIcon.setImageResource(iconRes) }
        }
    }

}
