/*
 * Wraps an image view and a "view more" group in one ConstraintLayout inflated from a layout
 * resource. bindImage passes the image to ImageUrlBuilder with a ViewMoreImageCallback. That
 * callback forwards each load event to the caller's callback and shows the group once loading
 * succeeds, so the group appears only after a successful load.
 */
package com.pribelor.business.solving.machine.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.ImageUrlBuilder
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.common.utility.utils.ScreenUtils
import viewclick.clickWithTrigger

class SimpleDraweeViewWithViewMore @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    init {
        LayoutInflater.from(context).inflate(R.layout.image_view_with_view_more, this, true)
    }

    /**
     * Looked up on every access rather than cached. It is null when the inflated layout has no
     * view with this id, and then click setup and binding do nothing.
     */
    val simapleDraweeView: SimpleDraweeView? get() = findViewById(R.id.ivStep)

    val viewMore: Group get() = findViewById(R.id.groupViewMore)

    fun setOnImageClickListener(listener: View.OnClickListener) {
        simapleDraweeView?.let { clickWithTrigger(listener, it) }
    }

    fun bindImage(
        image: Image,
        callback: ImageLoadCallback? = null,
        scene: String = "",
        page: String = "",
        fromPage: String = "",
        templateKey: String = "ScaleV1"
    ) {
        // preferWidth is 60% of the screen width truncated to Int; for example, a 1080 px screen
        // gives 648.
        simapleDraweeView?.let {
            ImageUrlBuilder.loadImage(
                it,
                image,
                ViewMoreImageCallback(callback, this),
                scaleToPicWidth = true,
                synchronous = true,
                preferWidth = (ScreenUtils.getScreenWidth() * 0.6).toInt(),
                scene, page, fromPage, templateKey
            )
        }
    }
}
