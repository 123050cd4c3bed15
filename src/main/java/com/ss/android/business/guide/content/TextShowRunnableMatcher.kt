/*
 * Matches a Runnable by identity with whatever the shared ref holds when invoked; equal but
 * distinct instances never match.
 */
package com.ss.android.business.guide.content

import kotlin.jvm.internal.Ref

internal class TextShowRunnableMatcher(private val runnable: Ref.ObjectRef<Runnable>) :
    (Runnable) -> Boolean {
    override fun invoke(obj: Runnable): Boolean {
        return obj === runnable.element
    }
}
