package common.device.display.metrics

import android.content.Context

object UIUtils {
    fun dp2px(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
