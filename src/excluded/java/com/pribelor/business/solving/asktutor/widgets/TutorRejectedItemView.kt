/*
 * Item view that shows the tutor-process rejected layout as its content and caches found child
 * views by id.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renvenia.android.h.intelligence.R

class TutorRejectedItemView(context: Context, attrs: AttributeSet?) :
        BaseItemView(context, attrs, 0) {

    val viewCache = mutableMapOf<Int, View>()

    override val contentView: View
        /**
         * Suppresses the lint check for inflating with a null root, which this getter does on
         * every read.
         */
        @SuppressLint("InflateParams")
        get() = LayoutInflater.from(context).inflate(
                R.layout.solving_item_tutor_process_rejected, null, false
        )

    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        findViewById(id) ?: return null
    }

    class EmptyHolder
}
