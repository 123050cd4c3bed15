/*
 * Exposes an Item's logId as a mutable property reference; a null or non-String value throws on
 * the cast in set.
 */
package com.ss.android.business.debug

import com.app.core.business.network.Item

import kotlin.jvm.internal.MutablePropertyReference0Impl

class LogIdProperty(receiver: Item): MutablePropertyReference0Impl(receiver, Item::class.java, "logId", "getLogId()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Item).logId
    override fun set(value: Any?) {
        (receiver as Item).logId = value as String
    }
}
