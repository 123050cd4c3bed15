/*
 * Close-icon listener of TokenImageShareDialog; a click calls dismiss, which reports a cancel
 * unless the share was already marked handled.
 */
package app.share.dialog;

import android.view.View;

public final class ImageDialogCloseListener implements View.OnClickListener {

    public final TokenImageShareDialog dialog;

    public ImageDialogCloseListener(TokenImageShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
