/*
 * Holds a pending value, its set flag, and the callback that sends it.
 */
package com.ss.android.common_business.cross_platform.utils

/**
 * 持有待发送的值及其回调
 */
class ValueNotifier<T>(@JvmField val sender: (T?) -> Unit) {

    @JvmField
    var hasValue: Boolean = false

    @JvmField
    var value: T? = null
}
