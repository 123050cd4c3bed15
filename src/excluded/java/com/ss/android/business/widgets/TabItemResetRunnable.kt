package com.ss.android.business.widgets

/**
 * Stops the item's animation whenever it runs, for example after being posted.
 */
class TabItemResetRunnable(
    private val item: MainFragmentTabItem
) : Runnable {
    override fun run() {
        item.stopAnimation()
    }
}
