package com.pribelor.business.fullpage;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.ss.android.business.web.page.WebUrls;
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader;
import com.ss.android.business.web.wrapper.WebConfig;

import oblelia.PPLServiceProxy;

import org.jetbrains.annotations.NotNull;

@SuppressLint(value={"StaticFieldLeak"})
public final class CommonAnswerWebviewPreLoader extends AbstractWebviewPreLoader {
    @NotNull
    public static final CommonAnswerWebviewPreLoader INSTANCE;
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
        INSTANCE = new CommonAnswerWebviewPreLoader();
        TAG = "CommonAnswerWebviewPreLoader";
        // The base URL is read once at class load; a later base URL change does not reach this
        // constant.
        URL = WebUrls.getWebBaseUrl() + "gauth-ai/html/solving-card/index.html";
        PACKAGE_NAME = "gauth-ai";
        PRELOAD_KEY = "common_answer";
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    public final void loadUrl(WebView webView) {
        // The result of this call is not used here.
        PPLServiceProxy.INSTANCE.getABConfig();
        // Must happen before super.loadUrl so the page loads with this value. The map is
        // static, so the entry is also visible outside this preloader.
        WebConfig.INSTANCE.getMemoryItems().put("result_page_more_action_enable", "0");
        super.loadUrl(webView);
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    public final void onPreload() {
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public final String getGeckoChannel() {
        // The channel equals the first path segment of URL and must stay in step with it.
        return PACKAGE_NAME;
    }

    @Override  // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    public final void onInit() {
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
