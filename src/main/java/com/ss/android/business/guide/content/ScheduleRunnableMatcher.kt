/*
 * A predicate matching only the very Runnable instance the shared ref holds at call time, so
 * reassigning the ref changes the match.
 */
package com.ss.android.business.guide.content

import kotlin.jvm.internal.Ref

internal class ScheduleRunnableMatcher(
    private val runnable: Ref.ObjectRef<Runnable>,
) : (Runnable) -> Boolean {
    override fun invoke(obj: Runnable): Boolean {
        return obj === runnable.element
    }
}
