/*
 * Contract for a thinking-unit view: it takes an R2ThinkingUnitViewHolder.ContentItem through
 * setListener and exposes its non-null root View.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ThinkingUnitView {

    public void setListener(@NotNull R2ThinkingUnitViewHolder.ContentItem contentItem);

    @NotNull
    public View getRoot();
}
