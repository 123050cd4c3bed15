/*
 * A ScrollView subclass whose single override, performClick, only hands the click back to the
 * ScrollView implementation.
 */
package com.ss.android.business.community.dialog.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView
@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ScrollView(context, attributeSet, defStyle) {

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
