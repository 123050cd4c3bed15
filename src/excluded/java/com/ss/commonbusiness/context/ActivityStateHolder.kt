package com.ss.commonbusiness.context

import android.content.Intent

/**
 * State a BaseActivity keeps beside its views: the tag of the dialog page it stands for (from the
 * intent) and the callback that gets its activity results, kept across re-creation.
 */
class ActivityStateHolder {
    var dialogPageTag: String? = null

    var callback: ResultCallback? = null

    fun handleIntent(intent: Intent) {
        dialogPageTag = intent.getStringExtra(KEY_DIALOG_PAGE_TAG)
    }

    fun interface ResultCallback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    companion object {
        const val KEY_DIALOG_PAGE_TAG = "dialog_page_tag"

        var savedCallback: ResultCallback? = null
    }
}
