/*
 * Runnable whose run method reads the view-type constant of AnalysisContentViewHolder into a local
 * and does nothing else.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea;

public final class ContentAreaTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        int i = AnalysisContentViewHolder.VIEW_TYPE;
    }
}
