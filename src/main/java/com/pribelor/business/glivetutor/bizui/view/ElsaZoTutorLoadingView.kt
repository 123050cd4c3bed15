/*
 * A white, full-screen overlay that starts hidden and shows an error panel in one of two modes.
 * updateErrorView chooses between them. Retryable mode shows the load-error image, the
 * unstable-connection texts and a refresh button. Final mode shows the empty image, the
 * can't-retry texts and a got-it button. The button passes the same flag to onRetryClick, so the
 * caller decides whether to reload or dismiss. Each change of this view's own visibility is
 * reported to onVisibilityChange together with visibilityTag.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.stringRes
import logging.AppLogger
import app.viewbinding.LoadingBinding

internal class ElsaZoTutorLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {

    /**
     * A marker set by the caller and passed back unchanged with each visibility callback; nothing
     * else here reads it.
     */
    internal var visibilityTag: Any? = null
    internal var onVisibilityChange: ((Boolean, Any?) -> Unit)? = null
    internal var onRetryClick: ((Boolean) -> Unit)? = null

    private val binding: LoadingBinding = LoadingBinding.inflate(LayoutInflater.from(context), this)

    init {
        updateErrorView(true)
        setBackgroundColor(Color.WHITE)
        // Being clickable makes the overlay consume taps, so views beneath it do not react while
        // it covers them.
        isClickable = true
        gone()
    }

    internal fun updateErrorView(canRetry: Boolean) {
        val errorView = binding.errorView
        errorView.findViewById<ImageView>(R.id.ivError)?.setImageResource(
            if (canRetry) R.drawable.ui_standard_load_error else R.drawable.ic_g_live_tutor_empty
        )
        errorView.findViewById<GTextView>(R.id.tvError)?.text = (stringRes(
            if (canRetry) R.string.gauth_tutor_connection_unstable else R.string.g_live_tutor_can_not_retry_title
        ))
        errorView.findViewById<GTextView>(R.id.tvErrorDes)?.text = (stringRes(
            if (canRetry) R.string.gauth_tutor_refresh_try_again else R.string.g_live_tutor_can_not_retry_content
        ))
        errorView.findViewById<GButton>(R.id.btnError)?.apply {
            text = (stringRes(if (canRetry) R.string.ui_standard_refresh else R.string.ui_standard_got_it))
            // Each call replaces this handler and captures canRetry, so the flag reported is
            // always the one from the latest call.
            setOnClickBlock {
                AppLogger.log("loading view error button click.")
                onRetryClick?.invoke(canRetry)
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The framework also calls this when an ancestor changes visibility; this check limits
        // reports to changes of this view itself.
        if (changedView == this) {
            onVisibilityChange?.invoke(visibility == VISIBLE, visibilityTag)
        }
    }
}
