/*
 * A white error panel that inflates the loading layout and fills its error section with
 * connection-unstable texts and a refresh button. Taps on that button are forwarded to
 * onRetryClick.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import app.viewbinding.LoadingBinding
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.applyDefaults
import com.ss.android.common.utility.extension.getResString
import ui.click.setOnClickBlock

class TutorChatErrorView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attr: AttributeSet?
) : RelativeLayout(context, attr, 0) {

    init {
        val binding = LoadingBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundColor(Color.WHITE)
        // Clickable so the panel consumes touches instead of letting them reach views beneath it.
        isClickable = true

        binding.errorView.apply {
            // Each lookup uses ?. so a child missing from the layout is skipped without error.
            findViewById<ImageView>(R.id.ivError)?.setImageResource(R.drawable.ui_standard_load_error)
            findViewById<GTextView>(R.id.tvError)?.text = getResString(R.string.gauth_tutor_connection_unstable)
            findViewById<GTextView>(R.id.tvErrorDes)?.text = getResString(R.string.gauth_tutor_refresh_try_again)

            findViewById<GButton>(R.id.btnError)?.let { btn ->
                btn.text = getResString(R.string.ui_standard_refresh)
                // onRetryClick is read at tap time, so it can be set after construction, and a
                // null callback makes the tap do nothing.
                btn.setOnClickBlock { onRetryClick?.invoke() }
            }
        }

        applyDefaults()
    }

    var onRetryClick: (() -> Unit)? = null
}
