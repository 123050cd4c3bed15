package com.pribelor.business.ppl;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.ss.android.business.web.page.WebUrls;
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader;
import com.ss.android.business.web.wrapper.WebConfig;

import java.util.Map;

import oblelia.PPLServiceProxy;

import org.jetbrains.annotations.NotNull;

/**
 * The lint warning for a static field holding this instance is suppressed.
 */
@SuppressLint({"StaticFieldLeak"})
public final class CommonAnswerWebviewPreLoader extends AbstractWebviewPreLoader {
  @NotNull
  public static final CommonAnswerWebviewPreLoader INSTANCE = new CommonAnswerWebviewPreLoader();
  @NotNull
  public static final String preloaderName;
  @NotNull
  public static final String pageUrl;
  @NotNull
  public static final String bizName;
  @NotNull
  public static final String pageScene;

  static {
    preloaderName = "CommonAnswerWebviewPreLoader";
    // Computed once at class load, so later base URL changes do not reach this field.
    pageUrl = WebUrls.INSTANCE.getWebBaseUrl() + "gauth-ai/html/solving-card/index.html";
    bizName = "gauth-ai";
    pageScene = "common_answer";
  }

  @Override
  public final void loadUrl(WebView webView) {
    Map<String, String> obj = WebConfig.INSTANCE.getMemoryItems();
    PPLServiceProxy.INSTANCE.getABConfig();
    // Written into the shared extraParams before the base preload runs, so the preloaded page
    // receives this value.
    obj.put("result_page_more_action_enable", "0");
    super.loadUrl(webView);
  }

  @Override
  public final void onPreload() {
  }

  @Override
  @NotNull
  public final String getGeckoChannel() {
    // The channel name is the business name.
    return bizName;
  }

  @Override
  public final void onInit() {
  }

  @Override
  @NotNull
  public final String getScene() {
    return pageScene;
  }

  @Override
  @NotNull
  public final String getLogTag() {
    return preloaderName;
  }

  @Override
  @NotNull
  public final String getUrl() {
    return pageUrl;
  }
}
