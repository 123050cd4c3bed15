/*
 * Moves the lesson input panel with the soft keyboard and closes the input when the keyboard goes
 * away. On show it marks the input as presented, shifts the panel up by the keyboard height and
 * makes it opaque. On hide, and only while the input is presented, it notifies the web page
 * through the JS bridge and asks the fragment to dismiss the input.
 */
package com.pribelor.business.lesson.player;

import android.webkit.WebView;

import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener;

import jsbridge.JsBridge;

import org.json.JSONObject;

/**
 * 键盘监听器
 *
 * 键盘显示时调整面板跟随键盘位置
 * 键盘隐藏时关闭输入面板
 */
public final class LessonPlayerKeyboardVisibilityListener implements KeyboardVisibilityListener {

    public final LessonPlayerFragment fragment;
    public final LessonPlayerFragment.InputShadowFrame panelView;

    public LessonPlayerKeyboardVisibilityListener(LessonPlayerFragment fragment, LessonPlayerFragment.InputShadowFrame panelView) {
        this.fragment = fragment;
        this.panelView = panelView;
    }

    @Override
    public void onKeyboardShown(int height) {
        fragment.setInputPresented(true);
        // A negative translation moves the panel up, so a 900 px keyboard gives translationY -900.
        panelView.setTranslationY(-(float) height); // position above keyboard
        panelView.setAlpha(1f); // keyboard open → panel visible
    }

    @Override
    public void onKeyboardHidden(int height) {
        try {
            // Only handle if the keyboard was shown for the lesson input
            if (fragment.getInputPresented()) {
                WebView webView = fragment.getWebView();
                if (webView != null) {
                    JSONObject params = new JSONObject();
                    params.put("type", "lessonInputDismiss");
                    JsBridge.sendEvent(webView, "app.notifyPageRefresh", params);
                }
                fragment.dismissLessonInput(true);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a JSONException from put, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception, checked ones included, without wrapping
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
