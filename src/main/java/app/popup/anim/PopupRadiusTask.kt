/*
 * Computes corner radii for a popup's RadiusLayout from the gravity string and the schema's
 * radius, writes them into view.d as eight floats and invalidates the view. For start and end, the
 * side is chosen by j_2.a(view.context). Left sets only the top-right pair and right only the
 * top-left pair. Any other gravity falls back to the container's vertical gravity.
 */
package app.popup.anim

import android.view.Gravity
import android.view.ViewGroup
import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.util.j_2
import com.bytedance.hybrid.spark.view.RadiusLayout
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

internal class PopupRadiusTask(
    val params: SparkPopupSchemaParam,
    val popupContainer: ViewGroup,
    val view: RadiusLayout,
    val fullWidth: Boolean,
    val gravity: String
) : u_2 {
    override fun invoke() {
        var topLeftHigh = 0f
        var topRightHigh = 0f
        var topLeftLow = 0f
        var topRightLow = 0f
        if (gravity.compareTo("start") == 0) {
            if (j_2.a(view.context)) {
                topLeftHigh = params.radius
                topLeftLow = topLeftHigh
            } else {
                topRightHigh = params.radius
                topRightLow = topRightHigh
            }
        } else if (gravity.compareTo("end") == 0) {
            if (j_2.a(view.context)) {
                topRightHigh = params.radius
                topRightLow = topRightHigh
            } else {
                topLeftHigh = params.radius
                topLeftLow = topLeftHigh
            }
        } else if (gravity.compareTo("left") == 0) {
            topRightHigh = params.radius
            topRightLow = topRightHigh
        } else if (gravity.compareTo("right") == 0) {
            topLeftHigh = params.radius
            topLeftLow = topLeftHigh
        } else {
            // Example with radius 12 and container gravity BOTTOM: the High pair stays 0 and the
            // Low pair becomes 12, giving 12,12,12,12,0,0,0,0. TOP with fullWidth false gives
            // 0,0,0,0,12,12,12,12.
            val gravityParams = PopupGravity.getGravityParams(popupContainer) and Gravity.VERTICAL_GRAVITY_MASK
            if (!fullWidth && gravityParams != Gravity.BOTTOM) {
                topLeftHigh = params.radius
                topRightHigh = topLeftHigh
            }

            if (gravityParams != Gravity.TOP) {
                topLeftLow = params.radius
                topRightLow = topLeftLow
            }
        }

        // Each value is repeated, so the array holds four pairs in the order topLeftLow,
        // topRightLow, topRightHigh, topLeftHigh.
        view.d = floatArrayOf(topLeftLow, topLeftLow, topRightLow, topRightLow, topRightHigh, topRightHigh, topLeftHigh, topLeftHigh)
        view.invalidate()
    }
}
