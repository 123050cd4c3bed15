// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): its schema
// parser under the name the app's code uses.
package hybridschema

import android.net.Uri
import com.bytedance.lynx.hybrid.param.HybridSchemaParam

object HybridSchemaParamFactory {
    /** Reads the query parameters of [schema] (`hybrid://lynxview/?surl=...&channel=...`). */
    @JvmStatic
    fun create(schema: String): HybridSchemaParam {
        val uri = Uri.parse(schema)
        return HybridSchemaParam(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })
    }
}
