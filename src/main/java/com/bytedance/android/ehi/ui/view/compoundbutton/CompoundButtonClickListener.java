/*
 * Click listener bound to one GCompoundButton at construction; every click, whichever view reports
 * it, passes that stored button to GCompoundButton.toggleChecked.
 */
package com.bytedance.android.ehi.ui.view.compoundbutton;

import android.view.View;

public final class CompoundButtonClickListener implements View.OnClickListener {
    public final GCompoundButton compoundButton;

    public CompoundButtonClickListener(GCompoundButton gCompoundButton) {
        this.compoundButton = gCompoundButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GCompoundButton.toggleChecked(this.compoundButton);
    }
}
