/*
 * Runnable that reads the fragment's init marker and then starts loading the ObleLia WebView
 * through the shared preloader singleton.
 */
package com.pribelor.business.ppl.query;

import com.pribelor.business.ppl.oblelia.ObleLiaWebviewPreLoader;

public final class QueryResultPreloadTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        int i = QueryResultFragment.initMarker;
        ObleLiaWebviewPreLoader.INSTANCE.startLoadWebView();
    }
}
