/*
 * Wraps one horizontal LinearLayout, made with the given context, that GNavigation fills with
 * right-side items.
 */
package com.bytedance.android.ehi.ui.view.navigation

import android.content.Context
import android.widget.LinearLayout

class RightContentContainer(
    val context: Context,
) {
    companion object {
    }

    val container = LinearLayout(context)
}
