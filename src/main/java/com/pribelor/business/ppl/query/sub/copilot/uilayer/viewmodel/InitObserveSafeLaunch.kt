/*
 * Invoking this cancels the held coroutine scope, along with every coroutine still running in it.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class InitObserveSafeLaunch(
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.cancel()
    }
}
