package com.pribelor.business.fullpage.query

import android.webkit.WebView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.view.QueryAnswerComponent
import com.ss.android.common.utility.extension.ExtensionUtils

/**
 * The `as` cast to QueryAnswerComponent throws on a mismatch, inside the block handed to
 * runOrDefault.
 */
private class WebViewProvider(
    private val fragment: PageSolveResultFragment
) : Function0<WebView?> {
    // Looks up the answer component's web view, with null as the fallback value.
    override fun invoke(): WebView? = ExtensionUtils.runOrDefault(
        { (fragment.`_$_findCachedViewById`(R.id.mainWebViewFragment) as QueryAnswerComponent).webview },
        null
    )
}
