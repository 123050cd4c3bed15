/*
 * Provides a ConstraintLayout card that inflates its item layout into itself and reads a style
 * attribute to show or hide the title and background mask. Setters fill in the subject tag and
 * video title and make them visible. Every child lookup goes through findCachedView, which
 * memoizes findViewById results in viewCache.
 */
package com.pribelor.business.solving.machine.sparkvideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.show

class SparkVideoCardItem(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    enum class Style {
        LARGE, SMALL
    }

    // Per-instance cache of child views looked up by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_spark_video, this, true)
        // The style is applied only when attributes were supplied, and the typed array is recycled
        // in every case.
        context.obtainStyledAttributes(attrs, R.styleable.SparkVideoCardItem).apply {
            if (attrs != null) {
                setStyle(getInt(R.styleable.SparkVideoCardItem_item_style, 0))
            }
            recycle()
        }
    }

    /**
     * The style is compared by ordinal: 0 (LARGE) shows the title and mask, and any other value
     * hides both.
     */
    private fun setStyle(style: Int) = when (style) {
        Style.LARGE.ordinal -> {
            (findCachedView(R.id.tvTitle) as GTextView).show()
            findCachedView(R.id.bgMask)!!.show()
        }
        else -> {
            (findCachedView(R.id.tvTitle) as GTextView).gone()
            findCachedView(R.id.bgMask)!!.gone()
        }
    }

    fun setSubjectTag(tag: String) {
        (findCachedView(R.id.tvTag) as GTextView).text = tag
        (findCachedView(R.id.tvTag) as GTextView).show()
    }

    fun setVideoTitle(title: String) {
        (findCachedView(R.id.tvTitle) as GTextView).text = title
        (findCachedView(R.id.tvTitle) as GTextView).show()
    }

    /**
     * On a cache miss the view is looked up and stored; nulls are not cached, so an absent id is
     * searched again on each call.
     */
    fun findCachedView(id: Int): View? {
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
