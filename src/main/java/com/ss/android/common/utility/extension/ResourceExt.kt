@file:JvmName("ResourceExtKt")
@file:JvmMultifileClass

package com.ss.android.common.utility.extension

import android.content.Context
import android.graphics.drawable.Drawable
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

/*
 * Resource look-ups through the application (whose context carries the app's language).
 */

private val resContext: Context get() = BaseApplication.instance

/** The string of [resId], formatted with [formatArgs] when any are given. */
fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) resContext.getString(resId) else resContext.getString(resId, *formatArgs)

fun getResString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun resString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun getStringRes(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun @receiver:StringRes Int.getStringRes(): String = getString(this)

fun resourceString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun getStringById(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun stringRes(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun stringOf(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun requireStringById(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun gT(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(resContext, resId)

fun getResColor(@ColorRes resId: Int): Int = getColor(resId)

fun resolveColor(@ColorRes resId: Int): Int = getColor(resId)

fun getColorRes(@ColorRes resId: Int): Int = getColor(resId)

fun colorOf(@ColorRes resId: Int): Int = getColor(resId)

fun resColor(@ColorRes resId: Int): Int = getColor(resId)

/** The drawable of [id], through [context] or else the application. */
fun getDrawable(context: Context? = null, @DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context ?: resContext, id)

fun loadDrawable(context: Context?, @DrawableRes id: Int): Drawable? = getDrawable(context, id)

fun loadDrawable(@DrawableRes id: Int): Drawable? = getDrawable(null, id)

@JvmName("loadDrawableOf")
fun Context?.loadDrawable(@DrawableRes id: Int): Drawable? = getDrawable(this, id)

fun drawableOf(context: Context?, @DrawableRes id: Int): Drawable? = getDrawable(context, id)

@JvmName("drawableOfContext")
fun Context?.drawableOf(@DrawableRes id: Int): Drawable? = getDrawable(this, id)

fun getDrawableById(context: Context?, @DrawableRes id: Int): Drawable? = getDrawable(context, id)

fun drawable(@DrawableRes id: Int, context: Context?): Drawable? = getDrawable(context, id)

/** The dimension of [resId] in whole pixels. */
fun dimenPx(@DimenRes resId: Int): Int = resContext.resources.getDimensionPixelSize(resId)

fun getDimenPx(@DimenRes resId: Int): Int = dimenPx(resId)

fun getDimenSize(@DimenRes resId: Int): Int = dimenPx(resId)

fun getDimen(@DimenRes resId: Int): Int = dimenPx(resId)

/** Inflates [layoutRes] without a parent, through [context] or else the application. */
fun inflate(@LayoutRes layoutRes: Int, context: Context? = null): View? =
    LayoutInflater.from(context ?: resContext).inflate(layoutRes, null)

fun inflateView(@LayoutRes layoutRes: Int, context: Context? = null): View? = inflate(layoutRes, context)

@JvmName("inflateLayout")
fun @receiver:LayoutRes Int.inflate(context: Context? = null): View? = inflate(this, context)

val appContext: Context get() = resContext

fun appString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun getAppString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun str(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun getStringWithArgs(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun formatStringById(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun formatStringRes(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun resStringFormat(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

/** The string of [resId], or "" for no resource (0). */
fun getStringSafe(@StringRes resId: Int): String = getStringOrEmpty(resId)

fun @receiver:StringRes Int.toStringRes(vararg formatArgs: Any?): String = getString(this, *formatArgs)

val @receiver:StringRes Int.string: String get() = getString(this)

fun getQuantityString(@PluralsRes resId: Int, quantity: Number): String = getPluralString(resId, quantity)

fun color(@ColorRes resId: Int): Int = getColor(resId)

fun colorFromRes(@ColorRes resId: Int): Int = getColor(resId)

fun getColorInt(@ColorRes resId: Int): Int = getColor(resId)

fun loadColor(@ColorRes resId: Int): Int = getColor(resId)

fun @receiver:ColorRes Int.toColor(): Int = getColor(this)

fun @receiver:ColorRes Int.convertColorResToInt(): Int = getColor(this)

fun dimenPixelSize(@DimenRes resId: Int): Int = dimenPx(resId)

@JvmName("dimenPixelSizeOf")
fun @receiver:DimenRes Int.dimenPixelSize(): Int = dimenPx(this)

fun dimenToPx(@DimenRes resId: Int): Int = dimenPx(resId)

fun resDimen(@DimenRes resId: Int): Int = dimenPx(resId)

fun getDimenPixelSize(@DimenRes resId: Int): Int = dimenPx(resId)

fun getDimensionPixelSize(@DimenRes resId: Int): Int = dimenPx(resId)

fun resolveDrawable(context: Context?, @DrawableRes drawableResID: Int): Drawable? = getDrawable(context, drawableResID)

@JvmName("resolveDrawableOf")
fun Context?.resolveDrawable(@DrawableRes drawableResID: Int): Drawable? = getDrawable(this, drawableResID)

fun Context?.drawable(@DrawableRes id: Int): Drawable? = getDrawable(this, id)
