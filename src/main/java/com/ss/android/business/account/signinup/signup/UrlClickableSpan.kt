package com.ss.android.business.account.signinup.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.servicelocator.ServiceLocator
import app.preload.WebService

class UrlClickableSpan(val span: URLSpan, private val fragment: SignUpFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens the span's URL in the local web view, tagged with the page name, which may be
        // null.
        ServiceLocator.loadFirst(
            WebService::class.java,
            "com/ss/android/service/web/IWebService"
        ).jumpLocalWebView(span.url, fragment.pageInfo?.pageName)
    }

    // The paint is left as it is, so the link gets no default link styling
    override fun updateDrawState(ds: TextPaint) {
    }
}
