/*
 * Works like ConfirmationCallbackLauncher, but takes the scope from a LifecycleOwner, read anew
 * each time a callback is launched.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PurchaseCallbackLauncher(
    private val owner: LifecycleOwner,
) : (() -> Unit) -> Unit {
    override fun invoke(callback: () -> Unit) {
        owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            callback()
        }
    }
}
