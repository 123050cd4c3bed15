/*
 * Debug action that opens the Google Mobile Ads inspector over a DebugActivity host and ignores
 * the close callback's result.
 */
package com.ss.android.business.debug

import com.google.android.gms.ads.MobileAds

internal class AdInspectorAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        (fragment.lifecycleActivity as? DebugActivity)?.apply {
            MobileAds.openAdInspector(this, NoOpAdInspectorClosedListener)
        }
    }
}
