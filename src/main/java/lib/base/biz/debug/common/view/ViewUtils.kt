package lib.base.biz.debug.common.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.ss.android.business.debug.DebugFragment
import com.ss.android.common.utility.utils.MainThreadHandler

/** Status bar, main-thread and clipboard helpers of the debug panel. */
object ViewUtils {
    /** Lets the page draw under a transparent status bar. */
    fun setStatusBarFullyTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** Runs [block] later on the main thread. */
    fun post(block: () -> Unit) = MainThreadHandler.post(block)

    /** Puts [text] on the app's clipboard as plain text. */
    fun copyToClipboard(text: String) = DebugFragment().copyToClipboard(text, "debug")
}
