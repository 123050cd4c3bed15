/*
 * Share dispatcher bound to one fixed messenger package. It reports that package as its target and
 * lets a share proceed only when that package is installed.
 */
package share.telegram;

import android.content.Context;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.ShareContent;

import app.share.ShareDispatcher;
import app.share.report.ShareResult;
import app.share2.IntentHelper;
import app.share2.ToastHelper;

public final class TelegramShare extends ShareDispatcher {

    private static final String TELEGRAM_PACKAGE_NAME = "org.telegram.messenger";

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public TelegramShare(Context context) {
        super(context);
    }

    @Override
    public final String getTargetPackage() {
        return TELEGRAM_PACKAGE_NAME;
    }

    @Override
    public final boolean canShare(ShareContent shareContent) {
        // When the package is missing, a fixed failure code is dispatched with the content and a
        // toast is shown before returning false. The caller therefore gets both a result report
        // and user feedback.
        if (!IntentHelper.isInstalled(TELEGRAM_PACKAGE_NAME)) {
            ShareResult.dispatchShareResult(10011, shareContent);
            ToastHelper.showToastWithIcon(context, 212, R.string.share_sdk_toast_telegram_not_install);
            return false;
        }
        return true;
    }
}
