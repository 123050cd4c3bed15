package text.span

import android.content.res.Resources

/** dp to pixels at the system display density, rounded. */
internal object DensityUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
