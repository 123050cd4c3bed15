/*
 * Wraps a plain Kotlin function as a LiveData Observer whose equality and hash come from that
 * function.
 */
package com.ss.android.business.web.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    private val function = function

    override fun onChanged(resultCode:Any?) {
        function.invoke(resultCode)
    }

    override fun equals(other: Any?): Boolean {
        // Two adapters around the same function compare equal, so wherever observers are compared
        // with equals, a second wrapper counts as the same observer.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override val functionDelegate:Function<*>
        get() = function
}
