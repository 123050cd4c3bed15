package app.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ss.android.business.tiangong.custom.SplashMaterial
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.PermissionRequestResult
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import ui.click.setOnClickBlock
import com.ss.android.common.utility.extension.hide as hideView
import com.ss.android.common.utility.extension.show as showView

/*
 * The view and resource helpers of the common extensions, under the names the pages call.
 */

fun View?.hide() = hideView()

fun View?.show() = showView()

fun formatResString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

/** Shows the view when [visible] (its dark-mode look is on), hides it otherwise. */
fun View.setViewLightBgForDarkMode(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Asks the system for the [permissions] [activity] lacks; [rationale] tells why. */
suspend fun requestPermissions(activity: ExtendedActivity, permissions: List<String>, @StringRes rationale: Int): PermissionRequestResult =
    requestPermissionsSuspend(activity, permissions, rationale, true)

/** A click listener that ignores repeated taps. */
fun View.setSafeClickListener(listener: (View) -> Unit) = setOnClickBlock(listener)

/** Shrinks [view] to [scale] while it is pressed and hands its clicks to [listener]. */
@SuppressLint("ClickableViewAccessibility")
fun setScaleClickListener(view: View, scale: Float, listener: View.OnClickListener) {
    view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { v.scaleX = scale; v.scaleY = scale }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { v.scaleX = 1f; v.scaleY = 1f }
        }
        false
    }
    view.setOnClickListener(listener)
}

/** Whether [activity]'s screen is longer than 16:9, so the material's wide images fit it. */
fun SplashMaterial.shouldUseWideImages(activity: Activity): Boolean {
    val metrics = activity.resources.displayMetrics
    return maxOf(metrics.widthPixels, metrics.heightPixels) * 9 > minOf(metrics.widthPixels, metrics.heightPixels) * 16
}

object ResourceUtils {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        com.ss.android.common.utility.extension.getString(resId, *formatArgs)
}

object CoroutineUtils {
    /** Puts [param] into [fragment]'s arguments, see [param]. */
    fun setParam(fragment: Fragment, param: FragmentParam<*>) = fragment.param(param)
}
