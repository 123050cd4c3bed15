/*
 * Supplies a Context to host media UI. It prefers the root view's context when that is a
 * FragmentActivity, then the top valid activity, and falls back to the root context itself, so a
 * non-null Context is returned.
 */
package com.pribelor.business.concurrent_solving.detail

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager

class MediaHostContextProvider(
    private val view: CyroTorProDetailView
) : () -> Context {
    override fun `invoke`(): Context {
        val context = view.binding.root.context
        val fragmentActivity: Context? = context as? FragmentActivity
        return fragmentActivity ?: ActivityStackManager.getTopValidActivity() ?: view.binding.root.context
    }
}
