package com.pribelor.business.spark

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Thanks the user once for a share that went through: [showToast] runs on the first
 * [showShareToast] after a share. Its scope ends with the observed page.
 */
class ShareToastManager(private val showToast: () -> Unit) : DefaultLifecycleObserver,
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    var hasShared = false

    fun showShareToast() {
        if (!hasShared) return
        hasShared = false
        showToast()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }
}
