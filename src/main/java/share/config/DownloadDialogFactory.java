package share.config;

import android.app.Activity;

import share.dialog.CancellableDialog;
import share.dialog.ProgressView;

/** Makes the dialogs a share shows while it downloads a file or prepares an image. */
public interface DownloadDialogFactory {
    CancellableDialog getDownloadProgressDialog(Activity activity);

    ProgressView getShareProgressView(Activity activity);
}
