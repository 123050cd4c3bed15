/*
 * Adapts an observation-window result into the three-argument callback, forwarding its status,
 * focus time and cost time unchanged.
 */
package com.ss.android.business.takephoto.engine

import bridge.BooleanStringCallback

internal class AutoFocusResultHandler(
    private val onResult: BooleanStringCallback<String, Long, Long, Unit>,
) : (ObservationWindow.ObservationResult) -> Unit {
    override fun invoke(result: ObservationWindow.ObservationResult) {
        onResult.invoke(result.status, result.focusMs, result.costMs)
    }

}
