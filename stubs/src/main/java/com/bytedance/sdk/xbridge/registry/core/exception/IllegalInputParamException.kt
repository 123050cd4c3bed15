// Stand-in for the XBridge SDK core (no registry serves it): a bridge call's params that do not fit
// the method's param model.
package com.bytedance.sdk.xbridge.registry.core.exception

class IllegalInputParamException(message: String?) : Exception(message)
