package app.popup.anim

import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.hybrid.utils.f_2
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam

internal class PlaceholderTask(param: SparkPageSchemaParam?, activity: SparkActivity) : u_2 {
    /**
     * Both constructor arguments are ignored; they are neither stored nor read here.
     */
    override fun invoke() {
        // Only touches the hybrid utils class; the task has no other effect.
        f_2.a
    }
}
