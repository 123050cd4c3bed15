/*
 * Debug action that launches LaTeXTestActivity from the host and does nothing unless the host is a
 * DebugActivity.
 */
package com.ss.android.business.debug

import android.content.Intent

internal class LaTexTestAction(private val fragment: DebugFragment) : () -> Unit {
    override fun invoke() {
        (fragment.lifecycleActivity as? DebugActivity)?.apply {
            startActivity(Intent(this, LaTeXTestActivity::class.java))
        }
    }
}
