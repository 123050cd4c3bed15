/*
 * Click listener set on the copy button of TokenCopyDialog, holding that dialog as a final field.
 */
package app.share.dialog;

import android.view.View;

public final class TokenDialogCopyListener implements View.OnClickListener {

    public final TokenCopyDialog dialog;

    public TokenDialogCopyListener(TokenCopyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
    }
}
