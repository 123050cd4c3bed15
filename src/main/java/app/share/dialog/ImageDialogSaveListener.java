/*
 * Reaches the TokenShareController behind the dialog's event listener and runs the submit steps on
 * it. Setting handled comes first, and that flag is what stops the dialog's later dismiss from
 * being reported as a cancel.
 */
package app.share.dialog;

import android.app.Activity;
import android.view.View;

import app.reporting.ShareClickReporter;
import app.share2.ShareHelper;
import com.ss.android.share.base.api.entity.DialogEventType;
import com.ss.android.share.base.api.entity.DialogType;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.impl.model.ShareTokenType;
import share.panel.SharePanelCallback;
import share.token.TokenShareController;
import share.token.TokenShareControllerListener;

/**
 * Click handler of the save-and-share button: marks the token share as handled,
 * shares the content and reports the submit.
 */
public final class ImageDialogSaveListener implements View.OnClickListener {

    public final TokenImageShareDialog dialog;

    public ImageDialogSaveListener(TokenImageShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // With no event listener set, the click has no effect.
        if (dialog.eventListener != null) {
            // The event listener must be a TokenShareControllerListener, or this cast throws
            // ClassCastException.
            TokenShareController controller =
                    ((TokenShareControllerListener) dialog.eventListener).controller;
            controller.handled = true;
            Activity activity = controller.activityRef.get();
            ShareHelper.handleTokenSubmit(controller.shareContent);
            // When the share content has an event callback, it gets onEnd after handleTokenSubmit
            // and before the submit click is reported.
            SharePanelCallback callback = controller.shareContent.getEventCallBack();
            if (callback != null) {
                SharePanelCallback c = controller.shareContent.getEventCallBack();
                DialogType type = DialogType.TOKEN_NORMAL;
                DialogEventType evtType = DialogEventType.SHOW;
                ShareTokenType tokenType = ShareTokenType.IMAGE;
                ShareContent content = controller.shareContent;
                c.onEnd();
            }
            ShareClickReporter.reportClick(controller.shareContent, "submit");
        }
    }
}
