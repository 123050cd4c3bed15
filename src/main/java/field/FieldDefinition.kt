package field

import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.config.FieldScope

/** A context field's scope, value type and the path it is reported under. */
data class FieldDefinition(val scope: FieldScope, val type: ContextType, val path: String)
