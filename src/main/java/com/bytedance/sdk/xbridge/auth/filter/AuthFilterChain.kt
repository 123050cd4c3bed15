/*
 * Runs its filters in list order and stops at the first that returns true; otherwise the result is
 * null if any filter returned null, else false.
 */
package com.bytedance.sdk.xbridge.auth.filter

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall

class AuthFilterChain : IAuthFilter {
    private val authFilterList = mutableListOf<IAuthFilter>()

    init {
        // init auth filter list
        authFilterList.add(EmptyHostAuthFilter())
        authFilterList.add(SafeHostAuthFilter())
        authFilterList.add(StandardAuthFilter())
    }

    /**
     * Added filters run after the three built-in ones, so they are reached only when none of those
     * returned true.
     */
    fun addAuthFilter(filter: IAuthFilter) {
        authFilterList.add(filter)
    }

    override fun doAuthFilter(call: BridgeCall): Boolean? {
        var resultAuth: Boolean? = false
        run loop@ {
            authFilterList.forEach {
                when (it.doAuthFilter(call)) {
                    false -> Unit
                    null -> resultAuth = null
                    true -> {
                        resultAuth = true
                        return@loop
                    }
                }
            }
        }
        return resultAuth
    }
}
