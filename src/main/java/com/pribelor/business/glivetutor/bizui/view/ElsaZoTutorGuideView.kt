/*
 * A ConstraintLayout that inflates the card binding into itself while it is constructed and
 * exposes the stem image, its background image, the image card and the title text through getters
 * that read from that binding. It also holds settable slots for a bitmap, a Runnable and three
 * no-argument callbacks, plus a main-looper Handler; nothing in this class reads or calls them.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.CardImageBinding
import com.bytedance.android.ehi.ui.view.GTextView
import com.facebook.drawee.view.SimpleDraweeView

class ElsaZoTutorGuideView : ConstraintLayout {
    var stemBitmap: Bitmap? = null
    val stemImageView: SimpleDraweeView
        get() = binding.guideStemIv
    val stemImageBgView: SimpleDraweeView
        get() = binding.guideStemIvBg
    val stemImageContainer: CardView
        get() = binding.guideImageContainer
    val stemTextView: GTextView
        get() = binding.guideTitleTv

    var stateHolder: Runnable? = null

    var onGuideShown: (() -> Unit)? = null
    var onGuideDismissed: (() -> Unit)? = null
    var onGuideClicked: (() -> Unit)? = null
    val mainHandler = Handler(Looper.getMainLooper()) // 主线程

    // Merge-layout binding: inflates directly into this view
    val binding: CardImageBinding =
        CardImageBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * The only constructor takes context and attributes, with the default style attribute fixed at
     * 0.
     */
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs, 0)
}
