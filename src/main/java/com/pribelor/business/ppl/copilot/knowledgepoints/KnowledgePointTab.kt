/*
 * Custom tab view for the knowledge-point tab strip: it inflates its own layout into itself when
 * constructed, then finds child views through a per-instance cache so repeated focus and name
 * updates skip the view-tree search.
 */
package com.pribelor.business.ppl.copilot.knowledgepoints

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.resource.ResourceUtils

class KnowledgePointTab(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr, 0) {
    /**
     * Keyed by view id; only successful lookups are stored, so an id that isn't found is searched
     * again on every call.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.knowledge_point_tab, this, true)
    }

    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: run {
            findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
    }

    /**
     * Text colour and the container's selected state change together; the casts throw if the
     * inflated layout doesn't hold tabName as a GTextView and tabContainer as a
     * GradientConstraintLayout.
     */
    fun setFocus(focus: Boolean) {
        (findCachedViewById(R.id.tabName) as GTextView).setTextColor(if (focus) ResourceUtils.getColor(R.color.ui_standard_color_grey_text1) else ResourceUtils.getColor(R.color.ui_standard_color_grey_text4))
        (findCachedViewById(R.id.tabContainer) as GradientConstraintLayout).setSelected(focus)
    }

    fun setTabName(name: String) {
        (findCachedViewById(R.id.tabName) as GTextView).text = name
    }
}
