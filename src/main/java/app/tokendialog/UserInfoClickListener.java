/*
 * Click handler for a token dialog's sharer line. It forwards a user-detail click through the
 * dialog's callback, or does nothing when no callback is set.
 */
package app.tokendialog;

import android.view.View;

import com.ss.android.share.base.api.entity.RecognizeDialogClickType;

import app.share.recognize.ShareRecognizeDialogController;
import share.dialog.TokenShareDialog;

public final class UserInfoClickListener implements View.OnClickListener {

    public final TokenDialogBase dialog;

    public UserInfoClickListener(TokenDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Read at click time rather than at construction, so a callback set by a later
        // requestToken is the one used.
        TokenShareDialog.TokenCallback listener = this.dialog.listener;
        if (listener != null) {
            ((ShareRecognizeDialogController.RecognizeCallback) listener)
                    .handleClick(RecognizeDialogClickType.CLICK_TYPE_USER_DETAIL);
        }
    }
}
