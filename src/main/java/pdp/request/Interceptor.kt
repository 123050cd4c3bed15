package pdp.request

/** A step of the decision chain: true stops the request before its rules run. */
interface Interceptor {
    fun intercept(requestInfo: RequestInfo): Boolean

    fun name(): String
}
