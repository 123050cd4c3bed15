package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import app.toast.ToastBuilder

internal class ShowToastAction(
    private val bridgeContext: IBridgeContext,
    private val tempType: String,
    private val title: String,
) : () -> Unit {

    /**
     * tempType "1" uses showUnlessShowing, "2" shows a positive toast, and any other value, empty
     * included, a common one. Without an activity nothing shows.
     */
    override fun invoke() {
        bridgeContext.activity?.let {
            when {
                tempType.isNotEmpty() && tempType == "1" -> {
                    ToastBuilder.showUnlessShowing(
                        ToastBuilder.ToastBuilderFactory.create(it),
                        title
                    )
                }

                tempType.isNotEmpty() && tempType == "2" -> {
                    ToastBuilder.showPositive(
                        ToastBuilder.ToastBuilderFactory.create(it),
                        title
                    )
                }

                else -> {
                    ToastBuilder.showCommon(
                        ToastBuilder.ToastBuilderFactory.create(it),
                        title
                    )
                }
            }
        }
    }
}
