package share.token;

import android.app.Activity;

import app.share.dialog.TokenImageShareDialog;
import app.share.report.ShareTexts;
import com.ss.android.share.base.api.entity.ShareContent;

import java.lang.ref.WeakReference;

import share.dialog.ShareUiContainer;

/**
 * One image token share: hands the dialog the token image, the content's title and link and its
 * listener. handled is set once the user took the dialog's action, so closing it is no cancel.
 */
public final class TokenShareController {
    public final WeakReference<Activity> activityRef;
    public final ShareContent shareContent;
    public boolean handled;

    public TokenShareController(Activity activity, ShareContent shareContent, ShareUiContainer dialog) {
        this.activityRef = new WeakReference<>(activity);
        this.shareContent = shareContent;
        if (dialog instanceof TokenImageShareDialog) {
            TokenImageShareDialog tokenDialog = (TokenImageShareDialog) dialog;
            ShareTexts texts = new ShareTexts();
            texts.shareTitle = shareContent.getTitle();
            texts.shareUrl = shareContent.getTargetUrl();
            tokenDialog.shareContent = shareContent;
            tokenDialog.tokenBitmap = shareContent.getImage();
            tokenDialog.tokenInfo = texts;
            tokenDialog.eventListener = new TokenShareControllerListener(this);
        }
    }
}
