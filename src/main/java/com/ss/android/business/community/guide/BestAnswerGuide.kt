package com.ss.android.business.community.guide

import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.lifecycle.ActivityStack

/** Tells the post's author that a best answer can't be picked on this post now. */
class BestAnswerGuide private constructor() {
    fun show() {
        val activity = ActivityStack.getTopActivity() ?: return
        DialogHelper.create(activity).showError(activity.getString(R.string.community_best_answer_guide))
    }

    companion object {
        val instance by lazy { BestAnswerGuide() }
    }
}
