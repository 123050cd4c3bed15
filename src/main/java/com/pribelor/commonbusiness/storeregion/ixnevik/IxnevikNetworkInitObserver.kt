package com.pribelor.commonbusiness.storeregion.ixnevik

import com.bytedance.helios.network.pipeline.ActionHandler
import com.bytedance.privacy.basics.ISdkInitObserver

/** Once the privacy network monitor has started, the app's report tags join its event handlers. */
class IxnevikNetworkInitObserver : ISdkInitObserver {
    override fun onInitialized() {
        ActionHandler.inst.addHandler(NetTypeCheckerListener, true)
    }
}
