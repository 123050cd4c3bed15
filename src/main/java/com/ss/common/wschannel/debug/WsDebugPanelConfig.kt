/*
 * Groups the debug panel settings: a log cap, the floating bubble size in dp, and either its
 * drawable or a view factory that receives a click callback. It also holds the texts for the copy
 * and report actions, plus the report window in hours, the scene and a report callback.
 */
package com.ss.common.wschannel.debug

import android.content.Context
import android.view.View

import com.renvenia.android.h.intelligence.R

data class WsDebugPanelConfig(
    val maxLogSize: Int = 500,
    val floatingWidthDp: Int = 50,
    val floatingHeightDp: Int = 50,
    val floatingDrawableRes: Int? = R.drawable.ic_model_gauth_ai,
    val floatingViewFactory: ((Context, () -> Unit) -> View)? = null,
    val copyActionText: String = "Copy",
    val copySuccessText: String = "Copied to clipboard",
    val reportActionText: String = "Report to slardar",
    val reportLoadingText: String = "please wait...",
    val reportRecentHours: Int = 1,
    val reportScene: String = "debug",
    val onReportAction: (() -> Unit)? = null,
)
