package com.ss.android.common.utility.extension

import android.content.Context
import android.view.ViewGroup

/**
 * Gets the layout height from an Android style resource with safe error handling.
 * 
 * Reads `android:layout_height` from the given style resource. If the operation fails
 * for any reason, it returns a default height value of -2 (WRAP_CONTENT).
 * 
 * @param styleRes The style resource ID to extract height information from
 * @param context The context to use for resource access
 * @return The layout height value from the style, or -2 (WRAP_CONTENT) as fallback
 * 
 */
fun styleGetLayoutHeight(styleRes: Int, context: Context): Int {
    val defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    // No handler is passed, so any failure yields null, and the as? Int fallback returns
    // WRAP_CONTENT.
    return tryCatchWithHandler({
        val typedArray = context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.layout_height))
        // A missing attribute gives the default. MATCH_PARENT (-1) and WRAP_CONTENT (-2) come back
        // as those constants.
        val height = typedArray.getLayoutDimension(0, defaultHeight)
        typedArray.recycle()
        height
    }) as? Int ?: defaultHeight
}
