/*
 * Contract for one thinking unit: a root view, plus a bind step that fills it from a content data
 * object.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ThinkingUnitView {

    @NotNull
    View getRoot();

    void bindViewHolder(@NotNull R2ThinkingUnitViewHolder.ContentData contentData);
}
