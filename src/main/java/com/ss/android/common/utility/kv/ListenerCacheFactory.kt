/*
 * Factory that builds a new ListenerWeakCache for the held preference on every invoke.
 */
package com.ss.android.common.utility.kv

internal class ListenerCacheFactory(private val preference: KevaSharedPreference) :
    Function0<ListenerWeakCache> {

    override fun invoke(): ListenerWeakCache {
        return ListenerWeakCache(preference)
    }
}
