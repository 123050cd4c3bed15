/*
 * Adapts a Kotlin two-argument function to Java's BiConsumer. The accept method forwards both
 * arguments unchanged, nulls included.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import java.util.function.BiConsumer
import kotlin.jvm.functions.Function2

class FunctionBiConsumer(val function: Function2<Any?, Any?, Unit>) : BiConsumer<Any?, Any?> {
    override fun accept(t: Any?, u: Any?) {
        function.invoke(t, u)
    }
}
