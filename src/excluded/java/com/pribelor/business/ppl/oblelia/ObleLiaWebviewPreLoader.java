package com.pribelor.business.ppl.oblelia;

import android.annotation.SuppressLint;

import com.ss.android.business.web.page.WebUrls;
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton preloader for the free-chat page; the static field leak lint warning is suppressed for
 * it.
 */
@SuppressLint({"StaticFieldLeak"})
public final class ObleLiaWebviewPreLoader extends AbstractWebviewPreLoader {
    // Static initializers run in textual order, so INSTANCE is built before the strings below are
    // assigned.
    @NotNull
    public static final ObleLiaWebviewPreLoader INSTANCE = new ObleLiaWebviewPreLoader();
    @NotNull
    public static final String PRELOADER_TAG;
    @NotNull
    public static final String PAGE_URL;
    @NotNull
    public static final String MODULE_NAME;
    @NotNull
    public static final String PAGE_KEY;

    static {
        PRELOADER_TAG = "ObleLiaWebviewPreLoader";
        // Built once at class initialization; later changes to the base URL are not picked up.
        PAGE_URL = WebUrls.getWebBaseUrl() + "gauth-ai/html/chat-ppl/index.html";
        MODULE_NAME = "gauth-ai";
        PAGE_KEY = "free_chat";
    }

    @Override // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public String getGeckoChannel() {
        return MODULE_NAME;
    }

    @Override // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public String getLogTag() {
        return PRELOADER_TAG;
    }

    @Override // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public String getScene() {
        return PAGE_KEY;
    }

    @Override // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    @NotNull
    public String getUrl() {
        return PAGE_URL;
    }

    // Both hooks add nothing beyond the base preloader.
    @Override // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    public void onInit() {
    }

    @Override // com.ss.android.business.web.preloader.AbstractWebviewPreLoader
    public void onPreload() {
    }
}
