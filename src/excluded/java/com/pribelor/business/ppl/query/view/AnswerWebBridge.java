/*
 * Pairs a query answer component with a WebView as a web wrapper listener, keeping both in public
 * final fields set once in the constructor.
 */
package com.pribelor.business.ppl.query.view;

import android.webkit.WebView;

import com.ss.android.business.web.wrapper.WebWrapperListener;

public final class AnswerWebBridge
    implements WebWrapperListener {
    public final QueryAnswerComponent component;
    public final WebView webView;

    public AnswerWebBridge(QueryAnswerComponent queryAnswerComponent, WebView webView) {
        this.component = queryAnswerComponent;
        this.webView = webView;
    }
}
