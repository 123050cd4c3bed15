/*
 * Describes one intercepted member invocation. Identifiers and type names are plain fields, while
 * the live receiver, arguments, result and extra info are transient and kept out of serialization.
 * copyAfter builds a matching context whose invokeType is "after".
 */
package guard

import kotlin.jvm.Transient

data class OriginalInvokeContext(
        @JvmField
        val id: Int = 0,
        @JvmField
        var invokeType: String = "",
        @JvmField
        val className: String = "",
        @JvmField
        val memberName: String = "",
        @JvmField
        @Transient val thisOrClass: Any? = null,
        @JvmField
        @Transient val parameters: Array<Any?>? = null,
        @JvmField
        val returnType: String = "",
        @JvmField
        @Transient val result: Any? = null,
        @JvmField
        val isOriginalCalled: Boolean = true,
        @JvmField
        @Transient val extraInfo: Any? = null,
        @JvmField
        val resourceId: String = "",
        @JvmField
        val resourceName: String = "",
        @JvmField
        val dataTypes: MutableSet<String> = LinkedHashSet()
) {
    companion object {
        @JvmStatic
        fun copyAfter(n: OriginalInvokeContext): OriginalInvokeContext {
            // Arguments are positional, so their order must match the constructor; the parameters
            // array and dataTypes set are passed by reference, so changes through either context
            // show in the other.
            return OriginalInvokeContext(
                    n.id,
                    "after",
                    n.className,
                    n.memberName,
                    n.thisOrClass,
                    n.parameters,
                    n.returnType,
                    n.result,
                    n.isOriginalCalled,
                    n.extraInfo,
                    n.resourceId,
                    n.resourceName,
                    n.dataTypes
            )
        }
    }
}
