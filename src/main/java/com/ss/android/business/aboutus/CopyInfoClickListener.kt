/*
 * Copies the current text of the extra_info view to the clipboard on click, passing the about-us
 * copy certificate. A missing view or missing text copies an empty string instead.
 */
package com.ss.android.business.aboutus

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert

class CopyInfoClickListener(
    private val activity: AboutUsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val extraInfo = activity.findCachedView(R.id.extra_info) as GTextView?
        BpeaClipboardProxy.setText(
            FlavorClipboardCert.aboutUsCopyExtraInfoCert,
            extraInfo?.text?.toString() ?: "",
            null
        )
    }
}
