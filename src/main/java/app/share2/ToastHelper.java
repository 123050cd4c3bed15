/*
 * Shows a share toast by code. It first uses the UIConfigImpl held by ShareController's singleton;
 * if that object is null or its call returns false, it uses a newly created UIConfigImpl instead.
 * A null context returns at once and nothing is shown.
 */
package app.share2;

import android.content.Context;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.impl.UIConfigImpl;

import share.ShareController;

public final class ToastHelper {

    public static void showToast(Context context, int code, int duration) {
        if (context == null) return;
        // The cast throws ClassCastException if the configured uiConfig is any other type.
        UIConfigImpl factory = (UIConfigImpl) ShareController.InstanceHolder.INSTANCE.uiConfig;
        if (factory != null && factory.showToast(context, code, duration)) return;
        // Fall back to the share SDK's default provider.
        UIConfigImpl fallback = new UIConfigImpl();
        if (fallback != null) {
            fallback.showToast(context, code, duration);
        }
    }

    public static void showToastWithIcon(Context context, int code, int duration) {
        if (context == null) return;
        UIConfigImpl factory = (UIConfigImpl) ShareController.InstanceHolder.INSTANCE.uiConfig;
        // The icon variant always passes the same drawable resource,
        // share_sdk_close_popup_textpage.
        if (factory != null && factory.showToastWithIcon(context, code, R.drawable.share_sdk_close_popup_textpage, duration)) return;
        // Fall back to the share SDK's default provider.
        UIConfigImpl fallback = new UIConfigImpl();
        if (fallback != null) {
            fallback.showToastWithIcon(context, code, R.drawable.share_sdk_close_popup_textpage, duration);
        }
    }
}
