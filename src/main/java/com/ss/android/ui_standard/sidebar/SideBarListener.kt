/*
 * Receives QuickChooseSideBar selections; tipsJob holds the delayed tip dismissal launched in
 * lifecycleScope.
 */
package com.ss.android.ui_standard.sidebar

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job

abstract class SideBarListener(val lifecycleScope: LifecycleCoroutineScope) {

    var tipsJob: Job? = null

    abstract fun onItemSelected(text: String)
    abstract fun showTips(text: String)
    abstract fun dismissTips()

}
