/*
 * Dialog click listener that finishes the given activity whichever button of the dialog is
 * pressed.
 */
package app.support;

import android.content.DialogInterface;

import com.ss.android.ShowDialogActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity that finish() is called on.
     */
    public final ShowDialogActivity activity;

    public FinishOnClickListener(ShowDialogActivity showDialogActivity) {
        this.activity = showDialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
