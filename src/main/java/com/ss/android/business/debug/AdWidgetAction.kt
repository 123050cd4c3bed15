/*
 * Debug action that, under a DebugActivity host, has the first loaded IIsolateService show its ad
 * page through the activity's support fragment manager.
 */
package com.ss.android.business.debug

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.isolate.IIsolateService

internal class AdWidgetAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        (fragment.lifecycleActivity as? DebugActivity)?.apply {
            ClaymoreServiceLoader.loadFirst(IIsolateService::class.java)
                .showAdPage(this.supportFragmentManager)
        }
    }
}
