package com.ss.android.common.utility.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.ss.android.common.utility.context.BaseApplication

/**
 * Screen and system bar sizes in pixels; the getApp* forms measure through the application.
 */
object ScreenUtils {
    /** Lets the page draw under a transparent status bar. */
    @JvmStatic
    fun setImmersiveStatusBar(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The whole display's height, system bars included. */
    @JvmStatic
    fun getFullScreenHeight(context: Context): Int =
        getScreenHeight(context) + getStatusBarHeight(context) + getNavigationBarHeight(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    @JvmStatic
    fun getAppScreenWidth(): Int = getScreenWidth(BaseApplication.instance)

    /** Full display height, system bars included. */
    @JvmStatic
    fun getRealScreenHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /** True when the display is taller than the app's area, the rest being the navigation bar. */
    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean = getRealScreenHeight(context) > getScreenHeight(context)

    @JvmStatic
    fun getAppScreenHeight(): Int = getScreenHeight(BaseApplication.instance)

    @JvmStatic
    fun getAppStatusBarHeight(): Int = getStatusBarHeight(BaseApplication.instance)

    @JvmStatic
    fun statusBarHeight(): Int = getAppStatusBarHeight()

    /** [px] in density-independent pixels. */
    @JvmStatic
    fun pxToDp(context: Context, px: Number): Int = (px.toFloat() / context.resources.displayMetrics.density + 0.5f).toInt()

    /** The activity's content view (android.R.id.content), null without an activity. */
    @JvmStatic
    fun getContentView(activity: Activity?): View? = activity?.findViewById(android.R.id.content)

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

/** The status bar height under the name the title bars use. */
typealias StatusBarUtils = ScreenUtils

fun getScreenWidth(context: Context): Int = ScreenUtils.getScreenWidth(context)

fun getScreenHeight(context: Context): Int = ScreenUtils.getScreenHeight(context)
