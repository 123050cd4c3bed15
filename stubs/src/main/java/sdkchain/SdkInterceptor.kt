// Stand-in for the third-party SDK call chain (outside code, no registry serves it): an
// interceptor sees each SDK call and either answers it or hands it on.
package sdkchain

interface SdkInterceptor {

    fun intercept(chain: Chain): SdkResponse

    interface Chain {
        fun request(): SdkRequest

        fun proceed(request: SdkRequest): SdkResponse
    }
}
