// Stand-in for the privacy engine's app-to-app experiment switch (outside code, no registry
// serves it): App2AppManager reads its state when the channel starts.
package com.bytedance.ixnevik.app2app

object AbTestSetting {
    @JvmStatic
    var state: Int = 0
}
