// Stand-in for the third-party SDK call chain (outside code, no registry serves it): one call of
// an SDK method.
package sdkchain

class SdkRequest(
    val sdkName: String,
    val methodName: String,
    val params: Map<String, Any?>? = null,
    val extras: Map<String, Any?>? = null
)
