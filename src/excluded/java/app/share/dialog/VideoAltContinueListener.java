/*
 * Listener for the continue button of VideoShareDialogAlt, built on OnSingleClickListener and
 * keeping a reference to that dialog.
 */
package app.share.dialog;

import android.view.View;

import ui.click.OnSingleClickListener;

public final class VideoAltContinueListener extends OnSingleClickListener {

    public final VideoShareDialogAlt dialog;

    public VideoAltContinueListener(VideoShareDialogAlt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSingleClick(View view) {
    }
}
