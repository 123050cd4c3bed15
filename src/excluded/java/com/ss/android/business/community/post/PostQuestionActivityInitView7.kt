/*
 * Refreshes header and counter, then copies the edit text into the saved draft.
 */
package com.ss.android.business.community.post

internal fun PostQuestionActivity.initView7(it:Boolean) {
    updateRightView()
    updateInputCount(postEditView.text_count)
    curDraft.text = postEditView.text?.toString() ?: ""
    saveDraft()
}
