/*
 * Adapts a Kotlin boolean function into a java.util.function.Predicate by delegating test to it.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.viewmodel

import java.util.function.Predicate

class FunctionPredicate<T>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(input: T): Boolean = function.invoke(input)
}
