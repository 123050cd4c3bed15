/*
 * Click handler that casts its stored object to TicketGuideDialog and dismisses it, for index 0 or
 * 1.
 */
package com.ss.android.business.tickets;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // Any index other than 0 or 1 throws a NullPointerException instead of dismissing.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((TicketGuideDialog) this.dialog).dismiss();
            return;
        }
        ((TicketGuideDialog) this.dialog).dismiss();
    }

    public ButtonClickListener(int i, Object obj) {
        this.index = i;
        this.dialog = obj;
    }
}
