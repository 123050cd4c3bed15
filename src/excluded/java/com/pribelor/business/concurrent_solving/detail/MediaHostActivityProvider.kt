/*
 * Finds a FragmentActivity to host media UI. It uses the root view's context if that is one, then
 * the top valid activity from ActivityStackManager if that is one, and otherwise returns null.
 */
package com.pribelor.business.concurrent_solving.detail

import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager

class MediaHostActivityProvider(
    private val view: CyroTorProDetailView
) : () -> FragmentActivity? {
    override fun `invoke`(): FragmentActivity? {
        val context = view.binding.root.context
        val fragmentActivity: FragmentActivity? = context as? FragmentActivity
        return fragmentActivity ?: ActivityStackManager.getTopValidActivity() as? FragmentActivity
    }
}
