/*
 * Sets two values on a weakly held host from the page schema: v0 from showCloseAll, sometimes
 * settled later by a view callback, and w from hideBackButton. Host calls are skipped once the
 * reference is cleared.
 */
package app.popup.anim

import app.common.HybridKitView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.api.b_2
import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.api.y_2
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam
import java.lang.ref.WeakReference

internal class CloseButtonTask(
    val schemaParam: SparkPageSchemaParam?,
    val hostRef: WeakReference<y_2>?,
    val sparkContext: SparkContext?
) : u_2 {
    override fun invoke() {
        if (schemaParam?.showCloseAll == "1") {
            hostRef?.get()?.v0(true)
        } else if (schemaParam?.showCloseAll == "") {
            hostRef?.get()?.v0(false)
            sparkContext?.J(object : b_2 {
                override fun r(view: HybridKitView) {
                    if (view is WebKitView) {
                        (view as? WebKitView)?.let {
                            if (it.canGoBack()) {
                                hostRef?.get()?.v0(true)
                                return
                            }
                        }
                    }
                    hostRef?.get()?.v0(false)
                }
            })
        } else {
            hostRef?.get()?.v0(false)
        }

        if (schemaParam?.hideBackButton == true) {
            hostRef?.get()?.w(false)
        } else {
            hostRef?.get()?.w(true)
        }
    }
}
