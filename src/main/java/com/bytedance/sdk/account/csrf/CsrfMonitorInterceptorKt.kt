package com.bytedance.sdk.account.csrf

/**
 * Returns true at the first element matching the predicate; an empty iterable gives false.
 */
fun<T> Iterable<T>.contains(predicate: (T) -> Boolean): Boolean {
    forEach {
        if (predicate(it)) {
            return true
        }
    }
    return false
}
