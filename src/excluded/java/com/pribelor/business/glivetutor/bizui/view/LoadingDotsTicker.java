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
        // Wraps the index into 0..3 before use, so the dots cycle through four states.
        owner.dotIndex %= 4;
        TextView textView = owner.binding.dotsView;
        StringBuilder sb = new StringBuilder(owner.thinkingTips);
        sb.append(kotlin.text.l_2.n(owner.dotIndex, owner.dotText));
        textView.setText(sb);
        owner.dotIndex++;
        // Reposts itself, so it keeps ticking until removed from the owner's handler.
        owner.handler.postDelayed(this, 500L);
    }
}
