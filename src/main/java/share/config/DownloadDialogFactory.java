package share.config;

import android.app.Activity;

import share.dialog.CancellableDialog;
import share.dialog.ProgressView;
import share.dialog.ShareUiContainer;

/** Makes the dialogs a share shows while it downloads a file or prepares an image. */
public interface DownloadDialogFactory {
    CancellableDialog getDownloadProgressDialog(Activity activity);

    ProgressView getShareProgressView(Activity activity);

    /** The dialog that shows an image share token; null leaves it to the next factory. */
    ShareUiContainer getImageTokenDialog(Activity activity);
}
