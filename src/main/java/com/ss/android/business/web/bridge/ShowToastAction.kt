/*
 * Shows a toast with the given title on the bridge context's activity, choosing the toast style
 * from tempType. Nothing is shown when there is no activity.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import app.toast.ToastManager

internal class ShowToastAction(
    private val bridgeContext: IBridgeContext,
    private val tempType: String,
    private val title: String,
) : () -> Unit {

    override fun invoke() {
        bridgeContext.activity?.let {
            // "1" uses showUnlessShowing and "2" uses showPositive. Any other value, including an
            // empty string, falls back to showCommon.
            when {
                tempType.isNotEmpty() && tempType == "1" -> {
                    ToastManager.ToastBuilder(it).showUnlessShowing(
                        title
                    )
                }

                tempType.isNotEmpty() && tempType == "2" -> {
                    ToastManager.ToastBuilder(it).showPositive(
                        title
                    )
                }

                else -> {
                    ToastManager.ToastBuilder(it).showCommon(
                        title
                    )
                }
            }
        }
    }
}
