/*
 * Click handler choosing the free-trial post path or the normal one.
 */
package com.ss.android.business.community.post

import android.view.View

internal fun PostQuestionActivity.initView1(it:View) {
    if (isFromFreeTrial) {
        freeTrialPost()
    } else handlePost()
}
