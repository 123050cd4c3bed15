/*
 * Singleton no-argument callback that does nothing, for places that require an action.
 */
package com.ss.android.business.takephoto

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
