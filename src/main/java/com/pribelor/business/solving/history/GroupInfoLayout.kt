/*
 * RelativeLayout subclass with JvmOverloads constructors, so it can be built from code with just a
 * Context or inflated from XML. Its only added work is an init block that reads the display
 * density.
 */
package com.pribelor.business.solving.history

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ss.android.common.utility.context.BaseApplication

open class GroupInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context,
    attrs,
    defStyleAttr
) {
    init {
        // Density is read from BaseApplication.instance resources, not from the context passed to
        // the constructor.
        val density = BaseApplication.instance.resources.displayMetrics.density
        val density1 = BaseApplication.instance.resources.displayMetrics.density
        val density2 = BaseApplication.instance.resources.displayMetrics.density
        val density3 = BaseApplication.instance.resources.displayMetrics.density
        val density4 = BaseApplication.instance.resources.displayMetrics.density
    }
}
