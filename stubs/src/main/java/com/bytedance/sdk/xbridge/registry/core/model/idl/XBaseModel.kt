// Stand-in for the XBridge SDK core (no registry serves it): a bridge model, a typed view over the call's data.
package com.bytedance.sdk.xbridge.registry.core.model.idl

interface XBaseModel {
    fun toMap(): Map<String, Any?>
}

interface XBaseParamModel : XBaseModel

interface XBaseResultModel : XBaseModel
