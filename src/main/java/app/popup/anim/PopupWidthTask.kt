/*
 * Sets the popup view's layout width from the schema's real width.
 */
package app.popup.anim

import android.view.View
import app.foreground2.ScreenUtils
import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.util.h_2
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

internal class PopupWidthTask(val view: View, val params: SparkPopupSchemaParam) : u_2 {
    override fun invoke() {
        var usedPopupWidth = params.getRealWidth(view.context)
        val popupParams = view.layoutParams
        // Positive widths are clamped to ScreenUtils.getScreenWidth, so 2000 on a 1080 screen
        // becomes 1080. Negative widths pass through unchanged.
        if (usedPopupWidth > 0) {
            val currentScreenWidth = ScreenUtils.getScreenWidth(null)
            if (usedPopupWidth > currentScreenWidth) {
                usedPopupWidth = currentScreenWidth
            }
        } else if (usedPopupWidth == 0) {
            if (params.getRealGravity(view.context) == "center") {
                usedPopupWidth = h_2.a(300.0, view.context)
            } else {
                usedPopupWidth = -1
            }
        }

        popupParams.width = usedPopupWidth
    }
}
