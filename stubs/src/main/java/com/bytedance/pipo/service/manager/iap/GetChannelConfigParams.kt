// Stand-in for the pipo IAP SDK's channel config request, which no registry serves: built empty
// through its builder, as the app builds it.
package com.bytedance.pipo.service.manager.iap

class GetChannelConfigParams private constructor() {
    class Builder {
        fun build() = GetChannelConfigParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
