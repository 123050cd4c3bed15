package app.util.view

import android.text.SpannableString
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.ext.ui.makePartColorText
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusPlanV2

/** [text] with its first [part] in [color]. */
fun highlight(text: String, part: String, color: Int): SpannableString = makePartColorText(text, part, color)

/** Clears what an earlier animation left on the view and shows it. */
fun View.resetView() {
    clearAnimation()
    alpha = 1f
    visibility = View.VISIBLE
}

/** The fade with which the pay step comes in. */
fun createEnterAnimation(): Animation = AlphaAnimation(0f, 1f).apply { duration = 300L }

object ViewUtils {
    fun getString(resId: Int): String = com.ss.android.common.utility.extension.getString(resId)

    fun highlightText(text: String, part: String, color: Int): CharSequence = highlight(text, part, color)

    /** The store product of a plan package. */
    fun getPlanText(plan: PlusPlanV2): String? = plan.productId
}

fun PlusPlanV2.formatPlan(): String? = ViewUtils.getPlanText(this)
