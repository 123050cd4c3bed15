/*
 * Adapts a Kotlin two-argument Unit function to Java's BiConsumer by passing both untyped
 * arguments straight to it.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import java.util.function.BiConsumer
import kotlin.jvm.functions.Function2

class Function2Consumer(
    val function: Function2<Any?, Any?, Unit>,
) : BiConsumer<Any?, Any?> {
    override fun accept(p1: Any?, p2: Any?) {
        function.invoke(p1, p2)
    }
}
