/*
 * OnSingleClickListener subclass attached to the continue button of VideoShareDialog, holding that
 * dialog in a final field.
 */
package app.share.dialog;

import android.view.View;

import ui.click.OnSingleClickListener;

public final class VideoDialogContinueListener extends OnSingleClickListener {

    public final VideoShareDialog dialog;

    public VideoDialogContinueListener(VideoShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSingleClick(View view) {
    }
}
