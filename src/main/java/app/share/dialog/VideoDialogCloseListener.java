/*
 * Close-icon listener of VideoShareDialog that dismisses the dialog it was given whenever the icon
 * is clicked.
 */
package app.share.dialog;

import android.view.View;

public final class VideoDialogCloseListener implements View.OnClickListener {

    public final VideoShareDialog dialog;

    public VideoDialogCloseListener(VideoShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
