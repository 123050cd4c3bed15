package com.pribelor.business.fullpage.oblelia;

import android.annotation.SuppressLint;

import com.ss.android.business.web.page.WebUrls;
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Shared free chat preloader, built once in the static block below.
 */
@SuppressLint({"StaticFieldLeak"})
public final class ObleLiaWebviewPreLoader extends AbstractWebviewPreLoader {
    
    @NotNull
    public static final ObleLiaWebviewPreLoader instance;
    
    @NotNull
    public static final String preloaderName;
    
    @NotNull
    public static final String url;
    
    @NotNull
    public static final String moduleName;
    
    @NotNull
    public static final String scene;

    @NotNull
    @Override
    public String getScene() {
        return scene;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onPreload() {
    }

    @NotNull
    @Override
    public String getLogTag() {
        return preloaderName;
    }

    @NotNull
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    @NotNull
    public String getGeckoChannel() {
        return moduleName;
    }
    
    static {
        // The instance is built before the fields below are set, so code run inside its
        // constructor would read them as null.
        ObleLiaWebviewPreLoader preloader = new ObleLiaWebviewPreLoader();
        instance = preloader;
        preloaderName = "ObleLiaWebviewPreLoader";
        // The path under the web base URL starts with the same "gauth-ai" used as moduleName and
        // returned as the Gecko channel.
        url = WebUrls.getWebBaseUrl() + "gauth-ai/html/chat-ppl/index.html";
        moduleName = "gauth-ai";
        scene = "free_chat";
    }
}
