package com.pribelor.business.concurrent_solving.result

import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager

/**
 * Provides the [FragmentActivity] for chat input media requests.
 *
 * If the view's own context is not a [FragmentActivity], the top
 * activity from the [ActivityStackManager] is used instead, when it is one.
 *
 * @property view The concurrent solving view whose context is inspected.
 */
class ChatInputMediaActivityProvider(private val view: CyroTorView) :
    () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        // This returns null when neither the view's context nor the top valid activity is a
        // FragmentActivity.
        return view.binding.rootView.context as? FragmentActivity
            ?: ActivityStackManager.getTopValidActivity() as? FragmentActivity
    }
}
