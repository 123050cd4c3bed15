/*
 * Deferred action that registers the fragment's keyboard height observer when invoked.
 */
package com.ss.android.business.homepagev2

internal class HomeGridKeyboardRegistrar(
    private val receiver: HomeGridFragment
) : () -> Unit {
    override fun invoke() {
        receiver.registerKeyboardHeightObserver()
    }
}
