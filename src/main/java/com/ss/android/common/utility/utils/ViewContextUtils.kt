/*
 * Walks a Context's ContextWrapper chain to the first context of a wanted type, such as an
 * Activity or a LifecycleOwner. Two holder objects expose these look-ups as static functions for
 * Java callers.
 */
package com.ss.android.common.utility.utils

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import logging.AppLoggerHolder

/**
 * The receiver itself is tested first, then each baseContext in turn. A non-wrapper or a null base
 * ends the walk with null. For example, a ContextThemeWrapper around an Activity yields that
 * Activity.
 */
fun <T> Context?.findContextOfType(clazz: Class<T>): T? {
    var context = this
    while (context != null) {
        if (clazz.isInstance(context)) {
            return clazz.cast(context)
        } else if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            return null
        }
    }
    return null
}

fun Context?.findLifecycleOwner(): LifecycleOwner? {
    return this.findContextOfType(LifecycleOwner::class.java)
}

fun View?.findLifecycleOwnerOfView(): LifecycleOwner? {
    return this?.context?.findLifecycleOwner()
}

/**
 * Same walk as findContextOfType with Activity, except that hitting a non-wrapper context is
 * logged before returning null.
 */
fun View.findActivity(): Activity? {
    var context = this.context
    while (context != null) {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            AppLoggerHolder.e("ViewUtils", "find non-ContextWrapper in view: $context")
            return null
        }
    }
    return null
}

/**
 * Returns true on the first listed type the description has; an empty list gives false.
 */
fun ClipDescription.hasAnyMimeType(mineTypes: List<String>): Boolean {
    mineTypes.forEach {
        if (hasMimeType(it)) {
            return true
        }
    }
    return false
}

/** The look-ups above, for callers that name them through one holder. */
object ViewContextUtils {
    @JvmStatic
    fun findActivity(view: View): Activity? = view.findActivity()

    @JvmStatic
    fun <T> findContextOfType(context: Context?, clazz: Class<T>): T? = context.findContextOfType(clazz)

    @JvmStatic
    fun findLifecycleOwner(context: Context?): LifecycleOwner? = context.findLifecycleOwner()

    @JvmStatic
    fun findLifecycleOwnerOfView(view: View?): LifecycleOwner? = view.findLifecycleOwnerOfView()
}

/**
 * Alias, so LifecycleUtils names the same object.
 */
typealias LifecycleUtils = ViewContextUtils

/**
 * findActivity and getActivity are identical.
 */
object ActivityUtils {
    @JvmStatic
    fun findActivity(view: View): Activity? = view.findActivity()

    @JvmStatic
    fun getActivity(view: View): Activity? = view.findActivity()
}
