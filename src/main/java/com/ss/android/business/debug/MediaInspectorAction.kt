/*
 * Debug action that launches the Google Mobile Ads mediation test suite from a DebugActivity host;
 * other hosts are ignored.
 */
package com.ss.android.business.debug

import com.google.android.ads.mediationtestsuite.MediationTestSuite

internal class MediaInspectorAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        (fragment.lifecycleActivity as? DebugActivity)?.apply {
            MediationTestSuite.launch(this)
        }
    }
}
