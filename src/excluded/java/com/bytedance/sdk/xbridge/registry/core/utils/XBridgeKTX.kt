/*
 * Kotlin extensions that forward Class or KClass receivers to
 * XBridgeResultModelArguments.createModel, with or without a nullable containerID.
 */
package com.bytedance.sdk.xbridge.registry.core.utils

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import kotlin.reflect.KClass

fun Any.assignX() = IXAssignDir.Creator.create(this)


inline fun <reified T : XBaseModel> Class<T>.createXModel(): T {
    return XBridgeResultModelArguments.createModel(this)
}

inline fun <reified T : XBaseModel> Class<T>.createXModel(containerID: String?): T {
    return XBridgeResultModelArguments.createModel(this, containerID)
}

/**
 * The KClass is unwrapped with .java so the same Class-based factory serves both receiver kinds.
 */
inline fun <reified T : XBaseModel> KClass<T>.createXModel(): T {
    return XBridgeResultModelArguments.createModel(this.java)
}

inline fun <reified T : XBaseModel> KClass<T>.createXModel(containerID: String?): T {
    return XBridgeResultModelArguments.createModel(this.java, containerID)
}
