/*
 * Item view with no content view of its own. Child lookups still go through an id-keyed cache that
 * stores only views that were found.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TutorProcessEmptyItemView (context: Context, attrs: AttributeSet?) :
    BaseItemView(context, attrs, 0) {

    val viewCache = mutableMapOf<Int, View>()

    override val contentView: View?
        get() = null

    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        findViewById(id) ?: return null
    }
}
