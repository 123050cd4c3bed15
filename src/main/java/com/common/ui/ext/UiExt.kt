package com.common.ui.ext

import android.app.Activity
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.findActivity

/** The activity this context belongs to, if any. */
fun Context.getActivity(): Activity? = findActivity()

/** The app's string of this resource id. */
fun Int.getString(): String = BaseApplication.getAppContext().getString(this)

/** A value computed once, on the main thread, when first read. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The haptic tick of a tapped control. */
fun View.clickFeedback() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
