/*
 * Turns a loading flag into showing or dismissing the host activity's loading dialog, and does
 * nothing if the activity is not a BaseActivity.
 */
package com.pribelor.business.ppl.question

import com.ss.commonbusiness.context.BaseActivity

class ActivityLoadingHandler(private val fragment: QuestionFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            (fragment.activity as? BaseActivity)?.showLoadingDialog()
        } else {
            (fragment.activity as? BaseActivity)?.dismissDialog()
        }
    }
}
