/*
 * Wraps a one-argument function as a LiveData observer that forwards each value to it.
 */
package com.ss.android.business.reminder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 绑定 livedata 使用
 */
class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equal when wrapping the same function, so a fresh wrapper can still match an observer
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
