/*
 * Holder class whose only member is the CustomViewCallback interface, which has a single
 * onCustomViewHidden method.
 */
package com.bytedance.bytewebview;

public class WebChromeClient {

    public interface CustomViewCallback {

        public void onCustomViewHidden();
    }

}
