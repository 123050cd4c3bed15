/*
 * Passes each response through unchanged unless its request carries a ProgressListener tag, in
 * which case the body is replaced by a ProgressResponseBody wrapping the original body and that
 * listener.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response

class AttachmentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        // a Callback tagged on the request gets the response body wrapped
        val callback = request.tag(Any::class.java) as? ProgressListener<*>
        return if (callback != null) {
            originalResponse
                .newBuilder()
                .body(ProgressResponseBody(originalResponse.body, callback))
                .build()
        } else originalResponse
    }
}
