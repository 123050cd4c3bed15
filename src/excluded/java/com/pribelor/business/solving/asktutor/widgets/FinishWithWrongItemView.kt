/*
 * Item view whose content is a freshly inflated finish-with-wrong layout, with child lookups
 * cached by id.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renvenia.android.h.intelligence.R

class FinishWithWrongItemView(context: Context, attrs: AttributeSet?) :
        BaseItemView(context, attrs, 0) {

    val viewCache = mutableMapOf<Int, View>()

    override val contentView: View
        get() = LayoutInflater.from(context).inflate(
                R.layout.item_tutor_process_finish_with_wrong,
                null,
                false
        )

    /**
     * The non-local return on a miss skips getOrPut's store, so absent ids are never cached and
     * are searched again.
     */
    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        findViewById(id) ?: return null
    }
}
