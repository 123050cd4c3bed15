package com.pribelor.business.examination;

import android.annotation.SuppressLint;

import com.ss.android.business.web.page.WebUrls;
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Preloader for the SAT page. Preloading is switched off, so onPreload has nothing to do.
 */
@SuppressLint(value={"StaticFieldLeak"})
public final class ExamWebviewPreLoader extends AbstractWebviewPreLoader {
    @NotNull
    public static final ExamWebviewPreLoader INSTANCE;
    @NotNull
    public static final String TAG;
    @NotNull
    public static final String URL;
    @NotNull
    public static final String PACKAGE_NAME;
    @NotNull
    public static final String PRELOAD_KEY;

    static {
        // INSTANCE is built before the strings below are assigned, so its constructor must not
        // read them.
        INSTANCE = new ExamWebviewPreLoader();
        TAG = "ExamWebviewPreLoader";
        // The base URL is read once at class load; a later base URL change does not reach this
        // constant.
        URL = WebUrls.getWebBaseUrl() + "gauth-webview/html/sat/index.html";
        PACKAGE_NAME = "gauth-webview";
        PRELOAD_KEY = "exam";
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    public final void onPreload() {
    }

    // The channel equals the first path segment of URL and must stay in step with it.
    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public final String getGeckoChannel() {
        return PACKAGE_NAME;
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    public final boolean getPreloadEnabled() {
        return false;
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public final String getScene() {
        return PRELOAD_KEY;
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public final String getLogTag() {
        return TAG;
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public final String getUrl() {
        return URL;
    }
}
