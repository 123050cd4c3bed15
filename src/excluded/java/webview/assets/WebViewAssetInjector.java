/*
 * Adds the WebView asset path to the application through reflection: it builds an
 * android.webkit.WebViewDelegate and calls its addWebViewAssetPath with the app as the Context,
 * then logs the result. The static flag turns later calls into no-ops.
 */
package webview.assets;

import logging.Logger;

import android.content.Context;

import com.bytedance.common.utility.reflect.Reflect;
import com.ss.android.common.utility.context.BaseApplication;

import java.util.Arrays;

public final class WebViewAssetInjector {
  public static boolean assetPathAdded = false;
  public static boolean enabled = true;

  // Registers the WebView asset path once per process; a failed attempt is not retried.
  public static void injectAssetPath(BaseApplication app) {
    if (!assetPathAdded) {
      try {
        // Inner Reflect builds the delegate instance, and the outer Reflect calls the method on
        // it, with the parameter typed as Context.
        Reflect.on(
            Reflect.on("android.webkit.WebViewDelegate")
                .create()
                .get())
            .call("addWebViewAssetPath", new Class[] {Context.class}, app);
        // Logs the app's sharedLibraryFiles as they stand after the call.
        Logger.INSTANCE.d("CookieManagerLancet",
                "addWebViewAssetPath success: " + Arrays.toString(app.getApplicationInfo().sharedLibraryFiles));
      } catch (Exception e) {
        Logger.INSTANCE.d("CookieManagerLancet", "addWebViewAssetPath fail: " + e.getMessage());
      }
      assetPathAdded = true;
    }
  }
}
