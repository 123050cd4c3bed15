package com.ss.android.business.main

import android.os.Build
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ss.android.common.utility.utils.ThreadManager

class NavigationModeTrackingTask(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val decorView = activity.window.decorView
        val insetsCompat = ViewCompat.getRootWindowInsets(decorView)
        // Below API 29, or when the root insets are null, the mode is "unknown". A tappable bottom
        // inset means buttons; a navigation-bar inset alone means gesture.
        val result = if (Build.VERSION.SDK_INT >= 29) {
            insetsCompat?.let {
                when {
                    it.getInsets(WindowInsetsCompat.Type.tappableElement()).bottom > 0 -> "buttons"
                    it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0 -> "gesture"
                    else -> "unknown"
                }
            } ?: "unknown"
        } else {
            "unknown"
        }
        // Only the detection runs on this thread; reporting goes to the background executor.
        ThreadManager.getExecutor().execute(NavigationModeReporter(result))
    }
}
