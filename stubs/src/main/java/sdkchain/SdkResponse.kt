// Stand-in for the third-party SDK call chain (outside code, no registry serves it): the answer
// to an SDK call.
package sdkchain

class SdkResponse(builder: Builder) {
    val request: SdkRequest? = builder.request
    val code: Int = builder.code
    val message: String? = builder.message

    class Builder {
        var request: SdkRequest? = null
        var code: Int = 0
        var message: String? = null
    }
}
