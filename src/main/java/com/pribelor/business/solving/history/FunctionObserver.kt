/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Equality and hash
 * code follow the wrapped function.
 */
package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  /**
   * Any Observer that is also a FunctionAdapter matches when its delegate equals this function.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
      function == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun onChanged(p0: Any?) {
    this.function.invoke(p0)
  }

  override fun getFunctionDelegate(): Function<*> {
    return this.function
  }
}
