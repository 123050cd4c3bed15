// Stand-in for the third-party SDK call chain (outside code, no registry serves it): the client's
// own first interceptor, which hands each call on.
package sdkclient

import sdkchain.SdkInterceptor
import sdkchain.SdkResponse

class ClientInterceptor : SdkInterceptor {
    override fun intercept(chain: SdkInterceptor.Chain): SdkResponse = chain.proceed(chain.request())
}
