/*
 * Wraps a parameter map as an InterceptResult; InterceptorRegistry builds these from merged
 * provider maps.
 */
package app.network.params

class ParamsResult(_params: Map<String, Any>) : InterceptResult {
    @JvmField
    val params: Map<String, Any> = _params
}
