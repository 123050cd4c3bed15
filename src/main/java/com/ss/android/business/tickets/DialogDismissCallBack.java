/*
 * Single-method callback that the ticket guide dialog calls after each dismissal.
 */
package com.ss.android.business.tickets;

public interface DialogDismissCallBack {
    public void dismiss();
}
