/*
 * Runs each given callback in a coroutine on the lifecycle scope, right away when already on the
 * main thread.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConfirmationCallbackLauncher(
    private val scope: LifecycleCoroutineScope,
) : (() -> Unit) -> Unit {
    override fun invoke(callback: () -> Unit) {
        scope.launch(Dispatchers.Main.immediate) {
            callback()
        }
    }
}
