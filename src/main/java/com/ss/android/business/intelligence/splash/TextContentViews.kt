/*
 * Bundles optional splash text views so they can be passed together; any of them may be null.
 */
package com.ss.android.business.intelligence.splash

import com.bytedance.android.ehi.ui.view.GTextView

data class TextContentViews(
    val title: GTextView?,
    val description: GTextView?,
    val coreTitle: GTextView?,
    val coreDescription: GTextView?
)
