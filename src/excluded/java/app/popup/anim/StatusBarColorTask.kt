package app.popup.anim

import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.h_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam

internal class StatusBarColorTask(val schemaParam: SparkPageSchemaParam?, val activity: SparkActivity) : u_2 {
    override fun invoke() {
        // Default status bar color, replaced by the schema's color when one is set
        activity.D = h_2.a?.a()?.a
        schemaParam?.statusBarBgColor?.let {
            activity.D = it.getColor(activity, activity.z?.H())
        }
    }
}
