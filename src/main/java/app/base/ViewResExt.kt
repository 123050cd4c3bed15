package app.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import ui.click.setOnClickBlock

/*
 * The view and resource helpers of the common extensions, under the names the answer blocks call.
 */

fun @receiver:ColorRes Int.color(): Int = getColor(this)

fun @receiver:StringRes Int.str(vararg formatArgs: Any?): String = getString(this, *formatArgs)

fun View?.gone() = hide()

fun View?.visible() = show()

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** A click listener that ignores repeated taps. */
fun View.setDebounceClickListener(listener: (View) -> Unit) = setOnClickBlock(listener)

fun View.updateMarginEnd(marginEnd: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { this.marginEnd = marginEnd }
