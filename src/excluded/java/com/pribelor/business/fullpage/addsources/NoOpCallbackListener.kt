package com.pribelor.business.fullpage.addsources

import kernel.Kernel
import refresh.RefreshKernelListener

/**
 * Satisfies RefreshKernelListener without reacting to kernel changes.
 */
class NoOpCallbackListener(): RefreshKernelListener {
    override fun onKernelChanged(kernel: Kernel) {
        // 不做处理
    }
}
