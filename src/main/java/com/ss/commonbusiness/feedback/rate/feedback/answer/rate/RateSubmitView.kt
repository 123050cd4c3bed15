/*
 * Thank-you view inflated from rating_submit_thanks when it is constructed. bindTitleContent sets
 * the title and content text through a per-id cache, so each found view is looked up by
 * findViewById only once.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

class RateSubmitView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Maps view ids to the views found for them. Misses are not stored, so an id that is not found
     * is searched again on every call.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.rating_submit_thanks, this, true)
    }

    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
        return cachedView
    }

    fun bindTitleContent(title: String?, content: String?) {
        (findCachedView(R.id.title) as GTextView?)?.text = title
        (findCachedView(R.id.content) as GTextView?)?.text = content
    }
}
