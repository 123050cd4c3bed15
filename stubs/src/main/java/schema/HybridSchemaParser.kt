// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): its schema
// parser under the second name the app's code uses; it reads the schema as HybridSchemaParamFactory does.
package schema

import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import hybridschema.HybridSchemaParamFactory

object HybridSchemaParser {
    @JvmStatic
    fun parse(schema: String): HybridSchemaParam = HybridSchemaParamFactory.create(schema)
}
