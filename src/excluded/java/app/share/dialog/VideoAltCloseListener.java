/*
 * Click listener for the close icon of VideoShareDialogAlt; each click dismisses the dialog it
 * holds.
 */
package app.share.dialog;

import android.view.View;

public final class VideoAltCloseListener implements View.OnClickListener {

    public final VideoShareDialogAlt dialog;

    public VideoAltCloseListener(VideoShareDialogAlt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
