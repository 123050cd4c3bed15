/*
 * OkHttp interceptor that answers requests locally with a throttling error while a penalty is
 * pending, and raises or clears that penalty based on server response codes.
 */
package cyvidor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import ttp.orbu.sdk.constants.TTPErrorCode

class ThrottleInterceptor : SafeInterceptor() {

    var penalty: Int = 0

    // While a penalty remains, requests are answered locally instead of reaching the server
    override fun produceResponse(chain: Interceptor.Chain): Response {
        val response: Response

        if (penalty > 0) {
            // Each local answer takes 100 off the penalty, so the 1000 added by one rate-limit
            // response blocks the next 10 requests.
            penalty -= 100
            response = Response.Builder()
                .code(TTPErrorCode.RequestThrottledInternally.value)
                .protocol(Protocol.HTTP_2)
                .message("RequestThrottledInternally")
                .request(chain.request())
                .body(ResponseBody.create(null, ""))
                .build()
        } else {
            response = chain.proceed(chain.request())
            if (response.isSuccessful) {
                penalty = 0
            } else {
                when (response.code) {
                    TTPErrorCode.RateLimitExceeded.value -> penalty += 1000
                    // Forbidden sets the maximum, which at 100 per request keeps requests local
                    // for over 21 million calls.
                    TTPErrorCode.Forbidden.value -> penalty = Int.MAX_VALUE
                }
            }
        }

        return response
    }
}
