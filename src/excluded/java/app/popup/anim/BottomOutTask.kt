/*
 * Copies the schema's needBottomOut flag onto activity.H on invoke, falling back to false when the
 * schema or the flag is null.
 */
package app.popup.anim

import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam

internal class BottomOutTask(val schemaParam: SparkPageSchemaParam?, val activity: SparkActivity) :
    u_2 {
    override fun invoke() {
        activity.H = schemaParam?.needBottomOut ?: false
    }
}
