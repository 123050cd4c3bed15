/*
 * Click listener that closes the TokenCopyDialog it was given by calling that dialog's dismiss
 * method.
 */
package app.share.dialog;

import android.view.View;

public final class TokenDialogCloseListener implements View.OnClickListener {

    public final TokenCopyDialog dialog;

    public TokenDialogCloseListener(TokenCopyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
