package com.ss.android.common.utility.resource

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.common.utility.extension.getColor as colorOf
import com.ss.android.common.utility.extension.getString as stringOf

/** The callers' name in this package for the resource look-ups of `utility.extension`. */
object ResourceUtils {
    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = colorOf(resId)

    @JvmStatic
    fun getDimen(@DimenRes resId: Int): Int = dimenPx(resId)

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = stringOf(resId, *formatArgs)

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? = loadDrawable(resId)

    /** The drawable in [context]'s theme. */
    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
}
