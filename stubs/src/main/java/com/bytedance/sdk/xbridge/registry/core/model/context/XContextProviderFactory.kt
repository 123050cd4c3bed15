// Stand-in for the XBridge SDK core (no registry serves it): the container's providers of the
// objects a bridge method may ask for (none is asked for here).
package com.bytedance.sdk.xbridge.registry.core.model.context

class XContextProviderFactory
