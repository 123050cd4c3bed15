/*
 * Shows one load-status view at a time inside a frame. Each showStatus call hides every child,
 * then reuses or inflates the view for that status's class and lets the status fill it with the
 * message and image placeholder. The retry click is wired once, when the view is inflated. Views
 * are cached per LoadStatus class, so two instances of one class share a view. Detaching from the
 * window empties the cache and detaches the owning controller.
 */
package com.welsato.loadretry.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.loading.status.callback.RetryCallback
import app.loading.status.core.LoadController
import app.loading.status.core.LoadStatus
import app.loading.status.core.RetryClickListener
import app.loading.status.core.StatusOptions
import app.loading.status.resource.ImageResourcePlaceHolder

class LoadLayout(context: Context) : FrameLayout(context) {

    private var mDetachedListener: OnDetachedListener? = null
    private val mStatusViews = HashMap<Class<out LoadStatus>, View>()

    fun showStatus(
            loadStatus: LoadStatus, msg: String, imageResourcePlaceHolder: ImageResourcePlaceHolder,
            loadStatusType: LoadStatusType, clickListener: RetryCallback?) {
        visibility = View.VISIBLE
        // hide all
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.GONE
        }
        var status: View? = mStatusViews[loadStatus.javaClass]
        if (status == null) {
            // Inflated with no parent, so root layout attributes in the XML are dropped; addView
            // below supplies MATCH_PARENT for both dimensions.
            status = LayoutInflater.from(context).inflate(loadStatus.layoutId(), null)
            // retry action
            if (loadStatus.needRetry()) {
                // A retryId of -1 makes the whole status view the click target rather than a child
                // looked up by id.
                val retryView = if (loadStatus.retryId() == -1) status else status.findViewById<View>(loadStatus.retryId())
                retryView.setOnClickListener(RetryClickListener(clickListener))
            }
            mStatusViews.put(loadStatus.javaClass, status)
        }
        if (status == null) {
            throw NullPointerException()
        }
        // A cached view is already a child after its first show, so it is only made visible again;
        // adding a view that already has a parent would throw.
        if (status.parent == this) {
            status.visibility = View.VISIBLE
        } else {
            addView(status, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // options
        loadStatus.action(StatusOptions(status, loadStatusType, imageResourcePlaceHolder), msg)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Treats the registered listener as the owning LoadController and clears its loadLayout
        // reference, so it stops pointing at a detached layout.
        mDetachedListener?.let { (it as LoadController).loadLayout = null }
        mStatusViews.clear()
    }

    interface OnDetachedListener

    fun setOnDetachedListener(listener: OnDetachedListener) {
        mDetachedListener = listener
    }

    fun hide() {
        visibility = View.GONE
    }
}
