/*
 * Click listener whose handler does nothing when a view is clicked.
 */
package com.pribelor.business.glivetutor.tutorchat.history;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
