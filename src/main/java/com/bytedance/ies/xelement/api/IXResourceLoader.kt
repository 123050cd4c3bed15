/*
 * Loads a resource by URL asynchronously, passing the loaded value to resolve, or a Throwable and
 * a Boolean flag to reject.
 */
package com.bytedance.ies.xelement.api

interface IXResourceLoader<T> {

    fun loadResource(resUrl: String, resolve: (T) -> Unit, reject: (Throwable, Boolean) -> Unit)
}
