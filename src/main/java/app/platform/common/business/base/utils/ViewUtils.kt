package app.platform.common.business.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R

/** The course pages' window and no-network helpers. */
object ViewUtils {
    /** Tells the user there is no network. */
    fun showNoNetworkToast(context: Context) {
        (context as? Activity)?.let { DialogHelper.create(it).showError(it.getString(R.string.ui_standard_network_exception)) }
    }

    fun addSystemUiVisibility(activity: Activity, flags: Int) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or flags
    }

    /** A transparent status bar lets the page draw under it; otherwise the bar keeps its own background. */
    fun setStatusBarTransparent(activity: Activity, transparent: Boolean) {
        if (transparent) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = Color.TRANSPARENT
            addSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        }
    }

    /** A transparent navigation bar lets the page draw under it. */
    fun setNavigationBarTransparent(activity: Activity, transparent: Boolean) {
        if (transparent) {
            activity.window.navigationBarColor = Color.TRANSPARENT
            addSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        } else {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()
        }
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
