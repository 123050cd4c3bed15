/*
 * A compound tip view that inflates its own layout into itself. It has setters for the text, the
 * text's maximum width and the arrow's horizontal shift. Each setter finds its child through a
 * small id cache and does nothing if that child is absent.
 */
package com.ss.android.ui_standard.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.crop.BasePhotoCropActivity
import java.util.LinkedHashMap

class GuideTipView(context: BasePhotoCropActivity) : ConstraintLayout(context, null, 0) {
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Only views that are found get cached, so a missing id is searched again on every call.
     */
    private fun findCachedView(@IdRes id: Int): View? {
        val cacheView = viewCache[id]
        return if (cacheView != null) {
            cacheView
        } else {
            findViewById<View>(id)?.also { viewCache[id] = it }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_guide_layout, this, true)
    }

    fun getArrow(): ImageView? {
        return findCachedView(R.id.guideArrow) as ImageView?
    }

    /**
     * Shifts only the arrow, not the bubble; GuideArrowBuilder moves the popup back by the same
     * amount.
     */
    fun setArrowTranslateX(x: Float) {
        (findCachedView(R.id.guideArrow) as ImageView?)?.apply {
            translationX = x
        }
    }

    fun setContent(@StringRes id: Int) {
        (findCachedView(R.id.guideContent) as GTextView?)?.apply {
            setText(id)
        }
    }

    fun setContentMaxWidth(maxWidth: Int) {
        (findCachedView(R.id.guideContent) as GTextView?)?.apply {
            this.setMaxWidth(maxWidth)
        }
    }
}
