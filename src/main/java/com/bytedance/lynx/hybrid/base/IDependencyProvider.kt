/*
 * Registry keyed by Class, where put stores an instance and get returns it or null.
 */
package com.bytedance.lynx.hybrid.base

interface IDependencyProvider {
    fun <T> put(clazz: Class<T>, instance: T)
    fun <T> get(clazz: Class<T>): T?
}
