/*
 * Shows the global loading indicator over the activity with needClose set to true and does nothing
 * else.
 */
package com.pribelor.business.solving.chat.legacy

import com.ss.android.ui_standard.loading.GlobalLoadingHelper

import kotlin.jvm.functions.Function0

class ShowRatingPanelAction(private val activity: ChatActivity) : Function0<Unit>{
    override fun invoke(): Unit {
        GlobalLoadingHelper.showLoading(
            activity,
            needClose = true
        )
        return Unit
    }
}
