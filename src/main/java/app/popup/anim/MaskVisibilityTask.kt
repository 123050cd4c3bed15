/*
 * Shows the mask view according to the popup schema's showMask.
 */
package app.popup.anim

import android.view.View
import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

internal class MaskVisibilityTask(val view: View, val params: SparkPopupSchemaParam) :
    u_2 {
    override fun invoke() {
        if (params.showMask) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.VISIBLE
            view.alpha = 0f
        }
    }
}
