/*
 * Dialog click listener that dismisses the dialog whichever button was pressed.
 */
package com.ss.android.common.utility.utils;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface i, int who) {
        i.dismiss();
    }
}
