/*
 * Inflates the plan's title and content layout and offers findCachedView, which memoizes
 * findViewById by id; planVisible is held for callers and not read here.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

class ElsaZoTutorPlanView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    private val viewCache = linkedMapOf<Int, View?>()

    var planVisible = false

    init {
        inflate(context, R.layout.ppl_layout_g_live_tutor_title_content_view, this)
    }

    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        // A null entry means either never looked up or not found, and both trigger a fresh search.
        if (null == view) {
            view = findViewById(resId)
            if (null != view) {
                viewCache[resId] = view
            }
        }
        return view
    }

}
