/*
 * On a background executor, fetches the recent log and passes it to a new RecentLogFragment under
 * the "log" argument key.
 */
package com.ss.android.business.debug

import android.os.Bundle
import com.ss.android.common.utility.utils.ThreadManager
import shared.core.app.common.log.RecentLogFragment

class ButtonShowRecentLogAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        ThreadManager.getExecutor().submit(Runnable {
            val log = fragment.debugService.getRecentLog()
            val logFragment = RecentLogFragment()
            logFragment.arguments = Bundle().apply {
                putString("log", log)
            }
            (fragment.lifecycleActivity as? DebugActivity)?.addFragment(logFragment)
        })
    }
}
