/*
 * Applies the schema's screenOrientation to the activity's requestedOrientation.
 */
package app.popup.anim

import android.content.pm.ActivityInfo
import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam

internal class OrientationTask(
    val schemaParam: SparkPageSchemaParam?,
    val activity: SparkActivity
) : u_2 {
    override fun invoke() {
        val screenOrientation = schemaParam?.screenOrientation
        // Only the exact strings portrait and landscape act. Null or any other value leaves
        // requestedOrientation as it was, so an earlier setting stays in force.
        if (screenOrientation == "portrait") {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (screenOrientation == "landscape") {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
