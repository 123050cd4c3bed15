/*
 * On click, syncs the owner's retry state first, then turns retry visibility off when the owner's
 * referenced view is a RetryImageLayout.
 */
package ui.retry

import android.view.View
import com.edu.onetex.html.util.RetryImageLayout

class RetryClickListener(val owner: RetryImageView) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.syncRetryState()
        val view = owner.viewRef?.get()
        val layout = view as? RetryImageLayout
        if (layout != null) {
            layout.setRetryVisible(false)
        }
    }
}
