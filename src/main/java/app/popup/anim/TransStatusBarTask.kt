/*
 * Copies the schema's transStatusBar flag to activity.F and hides the title bar container for a
 * transparent status bar unless the nav bar should show.
 */
package app.popup.anim

import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam

internal class TransStatusBarTask(val schemaParam: SparkPageSchemaParam?, val activity: SparkActivity, val titleBarContainer: ViewGroup) : u_2 {
    override fun invoke() {
        val transStatusBar = schemaParam?.transStatusBar ?: false
        val showNavBarInTransStatusBar = schemaParam?.showNavBarInTransStatusBar ?: false

        activity.F = transStatusBar
        // A missing schema or flag counts as false, and then the title bar is left as it is.
        if (transStatusBar && !showNavBarInTransStatusBar) {
            titleBarContainer.visibility = View.GONE
        }
    }
}
