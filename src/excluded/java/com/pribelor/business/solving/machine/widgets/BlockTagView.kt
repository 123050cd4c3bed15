/*
 * Compound view that inflates view_block_tag into itself and exposes setters for an icon, tag
 * text, plus-question text and a shared text colour. Every setter reaches its child through
 * findCachedView, which looks each id up once and reuses the result. The init block pads
 * plusQuestionDescription by 14dp.
 */
package com.pribelor.business.solving.machine.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.ViewPaddingUtils

class BlockTagView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // caches findViewById results by id
    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflate(context, R.layout.view_block_tag, this)
        ViewPaddingUtils.setPadding(
            findCachedView(R.id.plusQuestionDescription)!!,
            DimenUtils.dpToPx(BaseApplication.getAppContext(), 14f).toInt()
        )
    }

    fun setIcon(iconResId: Int) {
        findCachedView(R.id.blockTagIcon)!!.setBackgroundResource(iconResId)
    }

    fun setTagText(text: String) {
        (findCachedView(R.id.blockTagText) as GTextView).text = text
    }

    fun setPlusQuestionText(text: String) {
        (findCachedView(R.id.plusQuestionText) as GTextView).text = text
    }

    fun setTextColor(color: Int) {
        (findCachedView(R.id.blockTagText) as GTextView).setTextColor(color)
        (findCachedView(R.id.plusQuestionText) as GTextView).setTextColor(color)
    }

    /**
     * Only non-null lookups are cached, so a missing id is searched again on each call. The
     * setters' !! and casts throw if the layout lacks that child.
     */
    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)

            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
