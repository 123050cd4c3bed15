package com.ss.android.common.utility.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.feedback.rate.feedback.answer.rate.RateOptionView
import app.lifecycle3.ActivityStackManager
import logging.Logger

/**
 * Resource utility functions for Android resource access.
 * 
 * Provides convenient extension methods for:
 * - Color and drawable resource access
 * - Dimension resource conversion (px/dp)
 * - String resource formatting with pluralization
 * - View layout management
 * 
 * Features:
 * - Safe resource access with fallback values
 * - Application context fallback
 *
 */

/**
 * Gets a color resource.
 * 
 * @param resId The color resource ID
 * @return The color integer value
 */
fun getColorCompat(@ColorRes resId: Int): Int {
    // This is resolved against the application context, so an activity's theme overlay does not
    // apply here.
    return ContextCompat.getColor(BaseApplication.appContext, resId)
}

/**
 * Gets a dimension resource in pixels.
 * 
 * @param resId The dimension resource ID
 * @return The dimension value in pixels, or 0 if resId is 0
 */
fun getDimensionPixels(@DimenRes resId: Int): Int {
    // Zero is never a valid resource ID. Returning 0 avoids the Resources.NotFoundException a
    // lookup would raise.
    return if (resId == 0) 0 else {
        BaseApplication.appContext.resources.getDimensionPixelSize(resId)
    }
}

/**
 * Gets a drawable resource.
 * 
 * @param context The context to use (defaults to application context)
 * @param res The drawable resource ID
 * @return The drawable
 */
fun getDrawableCompat(
    context: Context? = null,
    @DrawableRes res: Int
): Drawable? {
    // A null context falls back to the application context, not to the top activity as
    // getAppContext() would.
    val drawable = ContextCompat.getDrawable(context ?: BaseApplication.appContext, res)
    return drawable
}

/**
 * Gets a dimension resource converted to density-independent pixels (dp).
 * 
 * @param resId The dimension resource ID
 * @return The dimension value in dp, or 0 if resId is 0
 */
fun getDimensionDp(@DimenRes resId: Int): Int {
    return if (resId == 0) 0 else {
        // Adding 0.5 before toInt rounds to the nearest dp. For example, 33 px at density 2.0
        // gives 16.5 + 0.5 = 17.0, which becomes 17.
        0.5f.plus(BaseApplication.appContext.resources.getDimensionPixelSize(resId) / BaseApplication.appContext.resources.displayMetrics.density).toInt()
    }
}

/**
 * Constructs a resource URI for the given resource ID.
 * 
 * @param resId The resource ID
 * @return The resource URI string
 */
fun getResourceUri(@DrawableRes resId: Int): String {
    return buildString {
        append("res://")
        append(BaseApplication.appContext.packageName)
        append("/")
        append(resId)
    }
}

/**
 * Inflates a layout resource.
 * 
 * @param resId The layout resource ID
 * @param context The context to use for inflation
 * @return The inflated view, or null if resId is 0
 */
fun inflateLayout(@LayoutRes resId: Int, context: Context = getAppContext()): View? {
    // With a null root, the layout_* attributes of the inflated root are not applied. The caller
    // must set layout params when adding the view.
    return if (resId == 0) null else LayoutInflater.from(context).inflate(resId, null, false)
}

/**
 * Gets a plural string resource with formatting.
 * 
 * @param resId The plural string resource ID
 * @param quantity The quantity for plural selection
 * @return The formatted plural string, or empty string if resId is 0
 */
fun getPluralString(@PluralsRes resId: Int, quantity: Number): String = if (resId == 0) {
    ""
} else {
    // Only the integer part selects the plural form, while formatting still receives the original
    // Number. So 1.7 picks the form for 1 but prints 1.7.
    getAppContext().resources?.getQuantityString(resId, quantity.toInt(), quantity)
        ?: run {
            ""
        }
}

/**
 * Gets a string resource.
 * 
 * @param resId The string resource ID
 * @return The string value, or empty string if resId is 0
 */
fun getStringOrEmpty(@StringRes resId: Int): String = when (resId) {
    // This goes through getAppContext(), so the top activity's resources are used whenever it
    // returns one.
    0 -> ""
    else -> getAppContext().getString(resId) ?: ""
}

/**
 * Gets a formatted string resource.
 * 
 * @param resId The string resource ID
 * @param formatArgs The format arguments
 * @return The formatted string, or empty string if resId is 0
 */
@SuppressLint("StringFormatInvalid")
fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
    return if (resId == 0) {
        ""
    } else {
        // The format args are passed through as given. A mismatch that String.format rejects
        // throws here and is not caught.
        getAppContext().getString(resId, *formatArgs) ?: ""
    }
}

/**
 * Gets an integer string resource.
 * 
 * @param resId The string resource ID
 * @param integer The integer to format into the string
 * @return The formatted string, or empty string if resId is 0
 */
@SuppressLint("SuspiciousIndentation")
fun getStringWithInt(@StringRes resId: Int, integer: Int): String {
        return when (resId) {
            0 -> ""
            else -> getAppContext().getString(resId, integer) ?: ""
        }
}

/**
 * Gets the appropriate context for operations.
 * 
 * @return The current valid activity if available, otherwise the application context
 */
fun getAppContext(): Context {
    // The top activity is preferred when it is non-null. Otherwise the application context is
    // used.
    return ActivityStackManager.getTopActivity() ?: BaseApplication.appContext
}

/**
 * Reassigning layoutParams is what triggers requestLayout. Changing the field alone would not
 * re-layout the view. A view without params only gets a log entry.
 */
fun View.setViewHeight(height: Int) {
    layoutParams?.apply {
        this.height = height
    }?.let { this.layoutParams = it } ?: run {
        Logger.e("ResourceExt", "java.lang.NullPointerException: Layout parameters cannot be null")
    }
}

fun View.setViewWidth(width: Int) {
    layoutParams?.apply {
        this.width = width
    }?.let { this.layoutParams = it } ?: run {
        Logger.e("ResourceExt", "java.lang.NullPointerException: Layout parameters cannot be null")
    }
}

/**
 * The search starts at the child's parent, never the child itself. It returns null once a parent
 * is not a View, as at the top of a window.
 */
fun RateOptionView.findAncestorById(child: View, id: Int): View? {
    return if (child.parent != null && child.parent is View) {
        if ((child.parent as View).id == id) {
            child.parent as View
        } else {
            findAncestorById(child.parent as View, id)
        }
    } else {
        null
    }
}

object UiExtensions {
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        com.ss.android.common.utility.extension.getString(resId, *formatArgs)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    @JvmStatic
    fun hide(view: View?) = view.hide()

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = getColorCompat(resId)

    /** Gives start..end of the text the size and colour, bold when asked; returns the same text. */
    @JvmStatic
    fun applyStyle(text: SpannableString, @DimenRes sizeRes: Int?, color: Int?, start: Int, end: Int, bold: Boolean): SpannableString {
        sizeRes?.let { text.setSpan(AbsoluteSizeSpan(getDimensionPixels(it)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        color?.let { text.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (bold) text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}

object Utils {
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        com.ss.android.common.utility.extension.getString(resId, *formatArgs)
}
