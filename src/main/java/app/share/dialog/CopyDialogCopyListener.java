/*
 * Click listener attached to the copy button of TokenCopyDialogVariant, keeping a reference to
 * that dialog.
 */
package app.share.dialog;

import android.view.View;

public final class CopyDialogCopyListener implements View.OnClickListener {

    public final TokenCopyDialogVariant dialog;

    public CopyDialogCopyListener(TokenCopyDialogVariant dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
    }
}
