/*
 * Base for result models; provideResultList defaults to an empty list.
 */
package com.bytedance.sdk.xbridge.registry.core.model.results

abstract class XBaseResultModel {
    open fun provideResultList(): List<String> {
        return emptyList()
    }
}
