/*
 * Shows a question-group icon in a Fresco drawee view inflated from a layout, optionally greyed
 * out. bindIcon first applies or clears a zero-saturation colour filter, then, when a URL is
 * given, builds a new controller that reuses the previous one and logs load results through
 * LoadLogListener; setImageResId sets a local drawable resource instead.
 */
package com.ss.android.business.history

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.base.utils.log.AppLog
import com.ss.android.business.R
import com.ss.android.infrastructure.image.ImageControllerListener
import com.ss.android.infrastructure.image.ImageLoadListener
import com.ss.android.utils.ViewUtils

class HistoryGroupItemIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // This must run before the icon is looked up, because findViewById can only find iv_icon
        // once this layout has been attached to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.history_grouping_item_icon, this, true)
    }

    private val iconLazy = ViewUtils.lazyView { findViewById<SimpleDraweeView>(R.id.iv_icon) }

    private val grayFilterLazy = ViewUtils.lazyView {
        // With saturation 0 every pixel becomes its grey level, so one filter instance serves
        // every greyed bind.
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    fun bindIcon(url: String?, gray: Boolean) {
        if (gray) {
            icon.colorFilter = grayColorFilter
        } else {
            icon.colorFilter = null
        }
        // A null URL leaves the current controller and image in place, and only the colour filter
        // changes.
        url?.let {
            val builder = Fresco.newDraweeControllerBuilder()
            builder.setControllerListener(ImageControllerListener(LoadLogListener()))
            builder.setUri(Uri.parse(it))
            // Passing the old controller lets Fresco reuse it instead of allocating a new one on
            // every bind.
            builder.setOldController(icon.controller)
            builder.setAutoPlayAnimations(false)
            icon.controller = builder.build()
        }
    }

    fun setImageResId(@DrawableRes resId: Int) {
        icon.setActualImageResource(resId)
    }


    private val grayColorFilter: ColorMatrixColorFilter by grayFilterLazy

    private val icon: SimpleDraweeView by iconLazy

    class LoadLogListener : ImageLoadListener {
        override fun onLoadSuccess() {
            AppLog.d("HistoryGroupItemIcon load success")
        }

        override fun onLoadFailed() {
            AppLog.d("HistoryGroupItemIcon load failed")
        }
    }
}
