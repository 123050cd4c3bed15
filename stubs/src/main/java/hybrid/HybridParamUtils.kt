// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package hybrid

import android.net.Uri
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import kit.KitView

/** Helpers of the hybrid kits. */
object HybridParamUtils {
    /** The template params a kit view loads with: its global props and the schema options. */
    @JvmStatic
    fun buildParamMap(kitView: KitView?, param: SparkSchemaParam?): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>(kitView?.globalProps ?: emptyMap())
        if (param != null) map["hideLoading"] = param.hideLoading
        return map
    }

    @JvmStatic
    fun parseUri(url: String): Uri = Uri.parse(url)
}
