// Stand-in for the third-party SDK call chain (outside code, no registry serves it): the client
// built from its interceptors.
package sdkclient

import sdkchain.SdkInterceptor

class SdkClient(builder: Builder) {
    val interceptors: List<SdkInterceptor> = builder.interceptors.toList()

    class Builder {
        val interceptors: MutableList<SdkInterceptor> = mutableListOf()
    }
}
