/*
 * Holds the per-gesture fields of a span click: the pressed and moved flags, the raw down point,
 * and a touch slop. The slop is read once from the top activity or the application context.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.view.ViewConfiguration
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.tryOrDefault
import app.lifecycle3.ActivityStackManager

abstract class ITouchEventSpanClickExt {
    var pressed = false
    var moved = false
    var downPosition = Pair(0f, 0f)

    // Falls back to 10 px when no context is available
    val touchSlop = tryOrDefault({ ActivityStackManager.getTopActivity() ?: BaseApplication.appContext }, null)?.let {
        ViewConfiguration.get(it).scaledTouchSlop
    } ?: 10
}
