/*
 * A white overlay that starts hidden and shows an error panel in one of two variants, retryable or
 * not, each with its own image, title, description and button text. changeErrorViewUI finds the
 * error container once and rewrites its children. It also rebinds the button so a click passes the
 * canRetry value of the latest call to retryListener. onVisibilityChanged reports this view's own
 * shown or hidden state, together with visibilityTag, to visibilityListener.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.ViewExtensionsKt
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import logging.Logger

class ElsaZoTutorLoadingView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet, 0) {
    /**
     * Only non-null lookups are stored, so if the error container is missing, it is searched for
     * again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    var retryListener: ((Boolean) -> Unit)? = null
    var visibilityListener: ((Boolean, Any?) -> Unit)? = null
    var visibilityTag: Any? = null

    init {
        inflate(context, R.layout.ppl_layout_g_live_tutor_loading_view, this)
        // The retryable variant is installed before any listener is set; the click handler reads
        // retryListener only when tapped, so assigning it later still works.
        changeErrorViewUI(true)
        setBackgroundColor(Color.WHITE)
        // A clickable view consumes the touches it receives, so taps on the overlay do not reach
        // views drawn behind it.
        isClickable = true
        ViewExtensionsKt.hide(this)
    }

    fun changeErrorViewUI(canRetry: Boolean) {
        var errorView = viewCache[R.id.errorView]
        if (null == errorView) {
            errorView = findViewById(R.id.errorView)
            if (null != errorView) {
                viewCache[R.id.errorView] = errorView
            }
        }
        (errorView as ErrorStatusViewGroup?)?.run {
            findViewById<ImageView>(R.id.ivError)?.setImageResource(
                if (canRetry) R.drawable.ui_standard_load_error else R.drawable.ic_g_live_tutor_empty
            )
            findViewById<GTextView>(R.id.tvError)?.text = ViewExtensions.getString(
                if (canRetry) R.string.gauth_tutor_connection_unstable else R.string.g_live_tutor_can_not_retry_title
            )
            findViewById<GTextView>(R.id.tvErrorDes)?.text = ViewExtensions.getString(
                if (canRetry) R.string.gauth_tutor_refresh_try_again else R.string.g_live_tutor_can_not_retry_content
            )
            findViewById<GButton>(R.id.btnError)?.run {
                text = ViewExtensions.getString(
                    if (canRetry) R.string.ui_standard_refresh else R.string.ui_standard_got_it
                )
                // Each call replaces the previous handler, so a click always reports the canRetry
                // of the most recent changeErrorViewUI call.
                setOnClickBlock {
                    Logger.log("loading view error button click.")
                    retryListener?.invoke(canRetry)
                }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The callback fires for changes to an ancestor's visibility too; only changes to this
        // view are forwarded.
        if (changedView == this) {
            visibilityListener?.invoke(visibility == View.VISIBLE, visibilityTag)
        }
    }
}
