/*
 * Resolves the schema's titleColor against the activity and activity.z?.H(), then hands the result
 * to host.d0.
 */
package app.popup.anim

import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.api.y_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam

internal class TitleColorTask(
    val schemaParam: SparkPageSchemaParam?,
    val activity: SparkActivity,
    val host: y_2?
) : u_2 {
    override fun invoke() {
        val titleColor = schemaParam?.titleColor
            ?.getColor(activity, activity.z?.H())
        // Nothing is passed when the chain yields null or when host is null.
        titleColor?.let {
            host?.d0(it)
        }
    }
}
