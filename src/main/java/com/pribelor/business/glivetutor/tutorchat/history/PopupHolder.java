/*
 * Mutable box for one PopupWindow reference, null until assigned.
 */
package com.pribelor.business.glivetutor.tutorchat.history;

import android.widget.PopupWindow;

public final class PopupHolder {
    public PopupWindow popupWindow;
}
