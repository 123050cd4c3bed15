/*
 * Wires a token-recognition dialog to its click handling. The constructor hands the dialog a
 * callback. On any click, that callback marks the controller clicked and dismisses the dialog
 * while the activity is still alive. It then reports the click and, for the two detail types,
 * opens a URL through the share controller's app config. The activity is held only weakly, so a
 * pending dialog does not keep a closed activity in memory.
 */
package app.share.recognize;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.android.share.base.api.entity.RecognizeDialogClickType;
import com.ss.android.share.base.api.entity.TokenInfoBean;

import java.lang.ref.WeakReference;

import app.reporting.ShareClickReporter;
import share.ShareController;
import share.config.ShareAppConfig;
import share.dialog.TokenShareDialog;
import app.tokendialog.TokenDialogBase;

public final class ShareRecognizeDialogController {
  public final WeakReference<Activity> activityRef;
  public final TokenInfoBean tokenInfo;
  public final TokenShareDialog dialog;
  /**
   * Set to true by the callback as soon as any click type arrives, before dismissal or reporting.
   */
  public boolean clicked;

  /** The token dialog's click callback, bound to this controller. */
  public abstract class RecognizeCallback implements TokenShareDialog.TokenCallback {
    public final ShareRecognizeDialogController controller = ShareRecognizeDialogController.this;

    /**
     * Entry point that forwards the click type to the onClick defined by the anonymous subclass in
     * the constructor.
     */
    public final void handleClick(RecognizeDialogClickType type) {
      onClick(type);
    }
  }

  public ShareRecognizeDialogController(
      final Activity activity,
      final TokenInfoBean tokenInfo,
      final TokenShareDialog dialog) {
    this.dialog = dialog;
    this.tokenInfo = tokenInfo;
    this.activityRef = new WeakReference<>(activity);
    dialog.requestToken(tokenInfo, new RecognizeCallback() {
      @Override
      public void onClick(RecognizeDialogClickType type) {
        clicked = true;
        final Activity currentActivity = activityRef.get();
        // Dismissal is attempted only for a live, non-finishing activity whose dialog is still
        // showing; anything thrown by dismiss is swallowed so reporting and navigation below still
        // run.
        if (currentActivity != null && !currentActivity.isFinishing()) {
          final TokenShareDialog currentDialog = ShareRecognizeDialogController.this.dialog;
          boolean isK = currentDialog != null;
          if (isK && currentDialog.isShowing()) {
            try {
              ((TokenDialogBase) currentDialog).dismiss();
            } catch (Throwable ignored) {
            }
          }
        }
        final ShareController shareController = ShareController.InstanceHolder.INSTANCE;
        final TokenShareDialog d = ShareRecognizeDialogController.this.dialog;
        final TokenInfoBean info = ShareRecognizeDialogController.this.tokenInfo;
        final RecognizeDialogClickType t = type;
        String navUrl = null;
        // A detail click navigates to the token's open URL, while a user-detail click uses the
        // sharer's source URL; both report as "submit".
        if (t == RecognizeDialogClickType.CLICK_TYPE_DETAIL) {
          navUrl = info != null ? info.getOpenUrl() : null;
          ShareClickReporter.reportClick(tokenInfo, "submit");
        } else if (t == RecognizeDialogClickType.CLICK_TYPE_USER_DETAIL) {
          if (tokenInfo != null && tokenInfo.getShareUserInfo() != null) {
            navUrl = tokenInfo.getShareUserInfo().getSourceOpenUrl();
          }
          ShareClickReporter.reportClick(tokenInfo, "submit");
        } else {
          // A close click reports "close", and every other type reports "other"; neither sets a
          // URL, so no navigation follows.
          String key = t == RecognizeDialogClickType.CLICK_TYPE_CLOSE ? "close" : "other";
          ShareClickReporter.reportClick(tokenInfo, key);
        }
        if (!TextUtils.isEmpty(navUrl)) {
          // The weak reference is read again here because the activity may have been collected
          // since the dismissal check.
          final Activity activity2 = activityRef.get();
          if (activity2 != null) {
            // The app config held by the share controller performs the navigation; if it is unset,
            // the click is reported but nothing opens.
            ShareAppConfig shareApi = shareController.bitmapSource;
            if (shareApi != null) {
              shareApi.openUrl(activity2, navUrl);
            }
          }
        }
      }
    });
  }
}
