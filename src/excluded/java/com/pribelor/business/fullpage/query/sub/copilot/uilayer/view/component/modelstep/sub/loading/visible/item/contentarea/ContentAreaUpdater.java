/*
 * Runnable with no fields, so one instance can be reused for every post; running it changes no
 * state held by this class.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea;

public final class ContentAreaUpdater implements Runnable {
    @Override
    public final void run() {
        // 仅读取 VIEW_TYPE，无其他操作
        int viewType = AnalysisContentViewHolder.VIEW_TYPE;
    }
}
