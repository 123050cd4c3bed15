/*
 * A frame view for a history group icon that sets its image on the SimpleDraweeView with id
 * group_item_icon.
 */
package com.pribelor.business.solving.history

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

class HistoryGroupItemIcon protected constructor() : FrameLayout(null) {

    private val grayColorFilter by lazy {
        ColorMatrix().apply { setSaturation(0f) }.let { ColorMatrixColorFilter(it) }
    }

    /**
     * The lookup runs on first use, so that child must already be attached when setImageResId is
     * first called.
     */
    private val icon by lazy {
        findViewById<SimpleDraweeView>(R.id.group_item_icon)
    }

    fun setImageResId(resId: Int) {
        icon.setActualImageResource(resId)
    }
}
