/*
 * Adapts a Kotlin function from Any? to Boolean into a java.util.function.Predicate by forwarding
 * test to it.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.viewmodel

import java.util.function.Predicate

class FunctionPredicate(val function: Function1<Any?, Boolean>) : Predicate<Any?> {
    override fun test(maybeBook: Any?): Boolean {
        return function.invoke(maybeBook)
    }
}
