/*
 * Repeatedly rewrites the owner's tips text as thinkingTips plus zero to three copies of dot, then
 * reposts itself on the owner's handler.
 */
package com.pribelor.business.glivetutor.bizui.view;

import android.widget.TextView;

public final class LoadingDotsTicker implements Runnable {
    public final ElsaZoTutorBottomView owner;

    public LoadingDotsTicker(ElsaZoTutorBottomView owner) {
        this.owner = owner;
    }

    // Cycles the trailing dots after the tips text every 500 ms.
    @Override
    public final void run() {
        // Wrapping first keeps the count in 0 to 3: index 4 shows no dots, then becomes 1.
        owner.dotIndex %= 4;
        TextView textView = owner.binding.bottomTips;
        StringBuilder sb = new StringBuilder(owner.thinkingTips);
        sb.append(kotlin.text.StringsKt.repeat(owner.dot, owner.dotIndex));
        textView.setText(sb);
        owner.dotIndex++;
        owner.handler.postDelayed(this, 500L);
    }
}
