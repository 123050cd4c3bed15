/*
 * Resumes the purchase flow with a received token on the main thread, in the fragment's view
 * lifecycle scope. Nothing happens if the activity is not a BaseActivity, the view lifecycle owner
 * is null, or there is no purchase handler.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.lifecycleScope
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PurchaseTokenHandler(
    private val fragment: CyroTorFragment,
) : (String) -> Unit {
    override fun invoke(token: String) {
        val host = fragment.getActivity() as? BaseActivity ?: return
        val owner = fragment.nullableViewLifecycleOwner ?: return
        val purchaseHandler = fragment.cymemexPurchaseHandler ?: return

        owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            resumeCymemexAfterPurchase(
                fragment,
                host,
                purchaseHandler,
                owner,
                token,
            )
        }
    }
}
