// Stand-in for the third-party SDK call chain (outside code, no registry serves it): holds the
// client that SDK calls pass through.
package sdkchain

import sdkclient.SdkClient

object SdkClientHolder {
    @JvmField
    var mClient: SdkClient? = null
}
