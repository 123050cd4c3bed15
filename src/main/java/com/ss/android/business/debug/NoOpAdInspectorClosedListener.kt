/*
 * Shared ad inspector close listener that ignores the close event and any error it carries.
 */
package com.ss.android.business.debug

import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener

internal val NoOpAdInspectorClosedListener = object : OnAdInspectorClosedListener {
    override fun onAdInspectorClosed(error: AdInspectorError?) {}
}
