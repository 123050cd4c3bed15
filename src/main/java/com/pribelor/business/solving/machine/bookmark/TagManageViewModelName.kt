/*
 * Returns the given class's JVM name, the same string the factory uses as its view model key.
 */
package com.pribelor.business.solving.machine.bookmark

import kotlin.reflect.KClass

internal class TagManageViewModelName(
    private val viewModelClassInlined: KClass<*>
) : Function0<String> {
    override fun invoke(): String {
        return viewModelClassInlined.java.name
    }
}
