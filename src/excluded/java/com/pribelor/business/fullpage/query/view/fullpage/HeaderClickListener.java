/*
 * Click listener that ignores the clicked view and forwards every click to
 * FullPageResultHeaderView.notifyPreviewClick with the header given at construction.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FullPageResultHeaderView.notifyPreviewClick(this.header);
    }

    public HeaderClickListener(FullPageResultHeaderView header) {
        super();
        this.header = header;
    }

    public final FullPageResultHeaderView header;
}
