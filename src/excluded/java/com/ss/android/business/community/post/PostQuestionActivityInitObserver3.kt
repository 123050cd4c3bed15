/*
 * Toggles the price editor by a flag, posted to the edit view's queue so it runs after pending UI
 * work.
 */
package com.ss.android.business.community.post

import app.core.base.common.util.ext.visible

internal fun PostQuestionActivity.initObserver3(it: Boolean) {
    postEditView.post {
        editPriceView?.apply {
            // A false flag shows the editor with its tips and a one-time track call.
            if (!it){
                postQuestionViewModel.showEditPriceTips(this)
                postQuestionViewModel.trackOnce(questionId, this@initObserver3)
            }
            visible = !it
        }
    }
}
