/*
 * Posts an integer price into the price editor, if that editor exists.
 */
package com.ss.android.business.community.post

internal fun PostQuestionActivity.initObserver5(it:Int) {
    postEditView.post {
        editPriceView?.text = it.toString()
    }
}
