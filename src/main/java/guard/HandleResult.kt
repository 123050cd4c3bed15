/*
 * Mutable outcome flags, all false initially; fuseResult carries a payload and is transient, so
 * serialization skips it.
 */
package guard

import kotlin.jvm.Transient

data class HandleResult(
        @JvmField
        var isFilter: Boolean = false,
        @JvmField
        var isReport: Boolean = false,
        @JvmField
        var isModify: Boolean = false,
        @JvmField
        var isFuse: Boolean = false,
        @JvmField
        @Transient var fuseResult: Any? = null
)
