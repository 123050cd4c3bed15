/*
 * Accepts a key only if the given allow set contains it.
 */
package com.bytedance.applog.priority.original

class AllowKeysFilter(private val allowKeys: Set<String>) : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        return allowKeys.contains(key)
    }
}
