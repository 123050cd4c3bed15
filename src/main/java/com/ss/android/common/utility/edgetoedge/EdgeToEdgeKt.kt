/*
 * Extension functions that let a window draw behind the system bars and keep content clear of the
 * navigation bar. applyNavigationBarColor sets the bar color and icon tone. On the
 * isTarget36Behavior path it also keeps one colored view in the decor FrameLayout, which
 * NavigationBarInsetsListener resizes to the bar. enableEdgeToEdgeView pads a view through
 * PaddingInsetsListener, starting from padding cached on a view tag. The style functions all end
 * in EdgeToEdgeStyler.applyEdgeToEdgeStyle.
 */
package com.ss.android.common.utility.edgetoedge

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.renvenia.android.h.intelligence.R

fun Window.applyNavigationBarColor(
    navigationBarColor: Int,
    lightNavigationBars: Boolean
) {
    setNavigationBarColor(navigationBarColor)
    WindowInsetsControllerCompat(this, decorView).apply {
        isAppearanceLightNavigationBars = lightNavigationBars
    }
    // Nothing below runs unless isTarget36Behavior() holds for the decor context and the decor
    // view is a FrameLayout; otherwise only the window color and icon tone are applied.
    if (!decorView.context.isTarget36Behavior()) return
    val decorView = decorView as? FrameLayout ?: return
    // The background view is created once per decor view and found again through its tag, so
    // repeated calls recolor the same view instead of stacking new ones.
    var backgroundView = decorView.getTag(R.id.tag_navigation_bar_background_view) as? View
    if (backgroundView == null) {
        backgroundView = View(getDecorView().getContext())
        backgroundView.setClickable(false)
        backgroundView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The view is added at full width (-1 is MATCH_PARENT), zero height and bottom gravity;
        // its real size comes from NavigationBarInsetsListener once insets are dispatched.
        decorView.addView(
            backgroundView,
            FrameLayout.LayoutParams(
                -1,
                0,
                Gravity.BOTTOM
            )
        )
        getDecorView().setTag(
            R.id.tag_navigation_bar_background_view,
            backgroundView
        )
    }
    backgroundView.setBackgroundColor(navigationBarColor)
    // The listener is set and insets are requested on every call, so the view resizes right away,
    // for example to 126 px tall for a 126 px bottom bar.
    ViewCompat.setOnApplyWindowInsetsListener(
        backgroundView,
        NavigationBarInsetsListener()
    )
    ViewCompat.requestApplyInsets(
        backgroundView
    )
}

/**
 * consumeInsets decides whether descendants still see navigation bar insets; a null
 * backgroundColor means no scrim, and the existing background is kept.
 */
fun View.enableEdgeToEdgeView(consumeInsets: Boolean, backgroundColor: Int?) {
    val initialPadding = getInitialPadding(this)
    // With a color, the current background is wrapped so it still draws beneath the scrim strips.
    val scrimDrawable = backgroundColor?.let { color ->
        NavigationBarScrimDrawable(background, color).also { background = it }
    }
    val listener = PaddingInsetsListener(initialPadding, scrimDrawable, consumeInsets)
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
    ViewCompat.requestApplyInsets(this) // Apply the insets right away
}

fun Window.setSystemBarStyles(
    statusBarStyle: SystemBarStyle = SystemBarStyle.defaultStyle(),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.defaultStyle(),
    handlesNavigationBarInsets: Boolean = true
) {
    // The handlesNavigationBarInsets flag is written to the decor view tag before the styles are
    // applied.
    getDecorView().setTag(R.id.tag_page_handles_navigation_bar_insets, handlesNavigationBarInsets)
    EdgeToEdgeStyler.applyEdgeToEdgeStyle(this, statusBarStyle, navigationBarStyle)
}

fun Window.setSystemBarStylesWithDefaults(
    statusBarStyle: SystemBarStyle = SystemBarStyle.defaultStyle(),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.defaultStyle(),
    handlesNavigationBarInsets: Boolean = true
) = setSystemBarStyles(statusBarStyle, navigationBarStyle, handlesNavigationBarInsets)

/** [setSystemBarStyles] called with the window as its first argument; a null style is the default one. */
fun setSystemBarStylesWithDefaults(window: Window, statusBarStyle: SystemBarStyle?, navigationBarStyle: SystemBarStyle?) =
    window.setSystemBarStyles(
        statusBarStyle ?: SystemBarStyle.defaultStyle(),
        navigationBarStyle ?: SystemBarStyle.defaultStyle()
    )

/** Applies the two bar styles to the window, as [EdgeToEdgeStyler.applyEdgeToEdgeStyle] does. */
fun Window.applyEdgeToEdgeStyle(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
    EdgeToEdgeStyler.applyEdgeToEdgeStyle(this, statusBarStyle, navigationBarStyle)

/**
 * applyStyle, enableEdgeToEdge and setEdgeToEdge are further names for applyEdgeToEdgeStyle, with
 * no extra steps.
 */
fun Window.applyStyle(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
    applyEdgeToEdgeStyle(statusBarStyle, navigationBarStyle)

fun Window.enableEdgeToEdge(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
    applyEdgeToEdgeStyle(statusBarStyle, navigationBarStyle)

fun Window.setEdgeToEdge(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
    applyEdgeToEdgeStyle(statusBarStyle, navigationBarStyle)

/** The bottom system bar inset of the activity's window whether the bars show or not; 0 before it is attached. */
fun bottomStableInset(activity: Activity): Int =
    ViewCompat.getRootWindowInsets(activity.window.decorView)
        ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0

/**
 * Makes the window background transparent, removes dimming and window animations,
 * then applies the given system bar styles.
 *
 * @param statusBarStyle The [SystemBarStyle] for the status bars
 * @param navigationBarStyle The [SystemBarStyle] for the navigation bars
 */
fun Window.setTransparentSystemBars(
    statusBarStyle: SystemBarStyle,
    navigationBarStyle: SystemBarStyle
) {
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setDimAmount(0f)
    setWindowAnimations(0)
    EdgeToEdgeStyler.applyEdgeToEdgeStyle(
        this,
        statusBarStyle,
        navigationBarStyle
    )
}

/**
 * Padding is captured once and cached on a tag, because PaddingInsetsListener adds insets to it;
 * if a second call read the live padding, a base of 16 plus a 126 px bar would become a base of
 * 142.
 */
private fun getInitialPadding(view: View): InitialPadding = view.getTag(R.id.tag_system_bars_initial_padding) as? InitialPadding
    ?:  InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        .also { initialPadding ->
            view.setTag(R.id.tag_system_bars_initial_padding, initialPadding)
        }
