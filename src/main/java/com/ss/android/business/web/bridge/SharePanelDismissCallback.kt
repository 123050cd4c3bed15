/*
 * A stateless no-argument callback that does nothing when invoked.
 */
package com.ss.android.business.web.bridge

internal object SharePanelDismissCallback : () -> Unit {

    override fun invoke() {
        // no op
    }
}
