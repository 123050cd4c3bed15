/*
 * Wraps a plain function as a LiveData observer that calls it on each change.
 */
package com.pribelor.business.ppl.livetutor

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 数据回调观察者
 * */
class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*> get() = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around the same function
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
