/*
 * A callable that, when invoked, removes callback from the fragment's dismissCallbacks list.
 */
package com.ss.android.ui_standard.bottomsheet

class RemoveOnDismissCallback(
    private val fragment: PagerPopupFragment,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        fragment.dismissCallbacks.remove(callback)
    }
}
