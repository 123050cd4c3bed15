/*
 * Wraps a two-argument Kotlin lambda that returns a list as a Java BiFunction, so callers that
 * need a BiFunction can use the lambda directly.
 */
package com.pribelor.business.lesson.tab.model

import java.util.function.BiFunction

public class BiFunctionAdapter<T, R>(val function: (T, T) -> List<R>) : BiFunction<T, T, List<R>> {
    override fun apply(lt: T, rt: T): List<R> = function(lt, rt)
}
