/*
 * Holds a static enable flag, true by default, that an optional provider can override.
 */
package com.bytedance.webx.core.webview;

public class WebViewExtendableSwitch {

    public static volatile IEnable enableProvider;

    public interface IEnable {
        boolean isEnable();
    }

    public static class EnableHolder {
        public static boolean enabled = true;

        static {
            // This runs only once, when EnableHolder is initialised, so a provider set later never
            // changes enabled.
            if (enableProvider != null) {
                synchronized (WebViewExtendableSwitch.class) {
                    if (enableProvider != null) {
                        enabled = enableProvider.isEnable();
                    }
                }
            }
        }
    }

}
