// Stand-in for the third-party SDK call wrapper (a privacy SDK no registry serves): one call into
// an outside SDK, described by the SDK, the method, its parameters and the cert it runs under.
package sdkcall

import com.bytedance.bpea.basics.Cert

class SdkCall(builder: Builder) {
    val sdkDescriptor: String = builder.sdkDescriptor
    val methodName: String = builder.methodName
    val methodParams: Map<String, Any?> = builder.methodParams
    val cert: Cert? = builder.cert

    class Builder {
        var sdkDescriptor: String = ""
        var methodName: String = ""
        var methodParams: Map<String, Any?> = emptyMap()
        var cert: Cert? = null
            private set

        fun withCert(cert: Cert?): Builder = apply { this.cert = cert }
    }
}
