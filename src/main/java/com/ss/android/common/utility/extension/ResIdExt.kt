package com.ss.android.common.utility.extension

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/*
 * The resource look-ups of ResourceExt.kt, called on the resource id.
 */

fun @receiver:StringRes Int.getString(vararg formatArgs: Any?): String = com.ss.android.common.utility.extension.getString(this, *formatArgs)

fun @receiver:StringRes Int.resString(vararg formatArgs: Any?): String = com.ss.android.common.utility.extension.getString(this, *formatArgs)

fun @receiver:StringRes Int.toResString(vararg formatArgs: Any?): String = com.ss.android.common.utility.extension.getString(this, *formatArgs)

fun @receiver:StringRes Int.getFormattedString(vararg formatArgs: Any?): String = com.ss.android.common.utility.extension.getString(this, *formatArgs)

fun @receiver:ColorRes Int.getColor(): Int = com.ss.android.common.utility.extension.getColor(this)
