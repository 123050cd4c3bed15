package share.ui;

import android.app.ProgressDialog;

import share.dialog.ProgressView;

/** A share progress view on a platform progress dialog. */
public class ProgressDialogView implements ProgressView {
    public final ProgressDialog dialog;

    public ProgressDialogView(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
