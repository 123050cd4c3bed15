/*
 * Abstract base for visible loading-item views, with no state of its own; subclasses must supply a
 * non-null FadeInOutConstraintLayout and bind a CopilotLoadingItem into it.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：VisibleLoadingItemView
 */
public abstract class VisibleLoadingItemView {

    @NotNull
    public abstract FadeInOutConstraintLayout getLayout();

    public abstract void bind(@NotNull CopilotLoadingItem item);
}
