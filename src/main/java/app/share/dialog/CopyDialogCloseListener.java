/*
 * Click listener that dismisses the TokenCopyDialogVariant it was constructed with; it is used for
 * that dialog's close icon.
 */
package app.share.dialog;

import android.view.View;

public final class CopyDialogCloseListener implements View.OnClickListener {

    public final TokenCopyDialogVariant dialog;

    public CopyDialogCloseListener(TokenCopyDialogVariant dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
