/*
 * Launches a coroutine that calls the debug service's resetNewUserImmediately with the host
 * activity.
 */
package com.ss.android.business.debug

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ButtonResetNewUserAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch {
            // Skipped when the fragment has no host activity.
            fragment.lifecycleActivity?.also { activity ->
                fragment.debugService.resetNewUserImmediately(activity)
            }
        }
    }
}
