package com.pribelor.business.concurrent_solving.result

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager

/**
 * Provides the [Context] for chat input media requests.
 *
 * If the view's own context is not a [FragmentActivity], the top valid
 * activity from the [ActivityStackManager] is used, falling back to the
 * view's own context when there is none.
 *
 * @property view The concurrent solving view whose context is inspected.
 */
class ChatInputMediaContextProvider(private val view: CyroTorView) : () -> Context {
    override fun invoke(): Context {
        // This never returns null. Unlike the activity provider, any top valid activity is
        // accepted, not only a FragmentActivity. The view's own context is the last resort.
        return view.binding.rootView.context as? FragmentActivity
            ?: ActivityStackManager.getTopValidActivity()
            ?: view.binding.rootView.context
    }
}
