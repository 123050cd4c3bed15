/*
 * Reports whether the fragment still has the host activity and view lifecycle owner given at
 * construction, and whether that host is neither finishing nor destroyed.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.LifecycleOwner
import com.ss.commonbusiness.context.BaseActivity

internal class PurchaseHostCheck(
    private val fragment: CyroTorFragment,
    private val host: BaseActivity,
    private val owner: LifecycleOwner,
) : () -> Boolean {
    override fun invoke(): Boolean =
        fragment.activity === host &&
            fragment.nullableViewLifecycleOwner === owner &&
            !host.isFinishing &&
            !host.isDestroyed
}
