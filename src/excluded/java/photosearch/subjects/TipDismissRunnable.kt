/*
 * Passed as the gradient animation's invoked callback. It stores the flag that keeps further
 * gradients from starting, returns the item to the dimmed look, and runs the adapter's dismiss
 * callback once.
 */
package photosearch.subjects

import com.ss.android.infrastructure.storage.CommonSP

class TipDismissRunnable(val holder: SubjectListAdapter.SubjectViewHolder, val adapter: SubjectListAdapter) : Runnable {
    override fun run() {
        CommonSP.isShowGeometryGuideGradiant = true // 取消渐变框
        holder.contentView.alpha = 0.5f
        holder.contentView.delegate.setGradientEnabled(false)
        adapter.dismissCallback?.run()
        adapter.dismissCallback = null
    }
}
