/*
 * A base OkHttp interceptor whose subclasses build the response in produceResponse, and any
 * exception they throw becomes a synthetic response instead of propagating.
 */
package cyvidor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ttp.orbu.sdk.constants.TTPErrorCode

abstract class SafeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        runCatching {
            produceResponse(chain)
        }.getOrElse {
            // The synthetic response has the InterceptorException code, the original request and
            // an empty body, so callers must check the status code to spot failure.
            Response.Builder()
                .code(TTPErrorCode.InterceptorException.value)
                .protocol(Protocol.HTTP_2)
                .message("InterceptorException")
                .request(chain.request())
                .body("".toResponseBody(null))
                .build()
        }

    abstract fun produceResponse(chain: Interceptor.Chain): Response
}
