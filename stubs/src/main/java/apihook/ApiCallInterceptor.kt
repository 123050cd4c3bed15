// Stand-in for the API-call hook SDK: it intercepts no call, so every caller runs the plain call.
package apihook

class ApiCallInterceptor {
    class Result(val intercepted: Boolean, val returnValue: Any?)

    fun intercept(
        id: Int,
        owner: String,
        method: String,
        receiver: Any?,
        args: Array<Any>,
        returnType: String,
        extra: CallSiteExtra
    ): Result = Result(false, null)
}
