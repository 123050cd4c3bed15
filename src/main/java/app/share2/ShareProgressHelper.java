/*
 * Shows a share progress dialog after a configurable delay and hides it again, both through one
 * main-thread handler. showProgress posts a delayed task that picks a progress view, preferring
 * the content's own over the controller's default, and shows it on the top activity.
 * dismissProgress removes every pending task and posts a dismissal, so a dismiss that arrives
 * before the delay keeps the dialog from ever appearing. The handler, delay and current view are
 * static and shared by all calls.
 */
package app.share2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.share.base.api.entity.ShareContent;
import share.ShareController;
import share.dialog.ProgressView;
import share.ui.ProgressDialogView;

public final class ShareProgressHelper {
    public static Handler handler;
    /**
     * Negative means not yet loaded. The first show reads image_download_loading_delay, passing
     * 150 with the key, and later calls reuse that value.
     */
    public static int delayMs = -1;
    public static ProgressView progressView = null;

    public static void showProgress(final ShareContent shareContent) {
        if (delayMs < 0) {
            delayMs = (Integer) ShareController.InstanceHolder.INSTANCE.getConfigValue(150, "image_download_loading_delay");
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareController shareController = ShareController.InstanceHolder.INSTANCE;
                Activity topActivity = shareController.getTopActivity();
                if (topActivity != null) {
                    try {
                        // A view already held is reused, so a later show ignores another content's
                        // view until dismiss clears it.
                        if (ShareProgressHelper.progressView == null && shareContent != null) {
                            ShareProgressHelper.progressView = shareContent.getShareProgressView();
                        }
                        if (ShareProgressHelper.progressView == null) {
                            ShareProgressHelper.progressView = shareController.getShareProgressView(topActivity);
                        }
                        if (ShareProgressHelper.progressView != null && !((ProgressDialogView) ShareProgressHelper.progressView).isShowing()) {
                            ((ProgressDialogView) ShareProgressHelper.progressView).show();
                        }
                    } catch (Exception e) {
                        ShareLogger.logError(e.toString());
                    }
                }
            }
        }, (long) delayMs);
    }

    /**
     * Before any show the handler is null and nothing happens.
     */
    public static void dismissProgress() {
        Handler handler2 = handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (ShareProgressHelper.progressView != null && ((ProgressDialogView) ShareProgressHelper.progressView).isShowing()) {
                            ProgressDialog progressDialog = ((ProgressDialogView) ShareProgressHelper.progressView).dialog;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        ShareLogger.logError(e.toString());
                    } finally {
                        ShareProgressHelper.progressView = null;
                    }
                }
            });
        }
    }
}
