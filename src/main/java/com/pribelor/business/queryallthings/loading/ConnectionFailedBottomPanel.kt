package com.pribelor.business.queryallthings.loading

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

/** The loading page's sheet for a failed connection: its retry button closes it and asks again. */
class ConnectionFailedBottomPanel : BaseBottomSheetDialogFragment() {

    interface ConnectionFailedPanelListener {
        fun retryRequest()

        fun onRetryClick() = retryRequest()
    }

    var listener: ConnectionFailedPanelListener? = null

    var isRetryClicked = false

    override fun setupContent(container: FrameLayout) {
        val content = LayoutInflater.from(container.context)
            .inflate(R.layout.query_all_things_connection_failed_panel, container, false)
        val onRetry = ConnectionFailedBottomPanelRetryClick(this)
        content.findViewById<android.view.View>(R.id.btnRetry).setOnClickListener { onRetry(it) }
        container.addView(content)
    }
}
