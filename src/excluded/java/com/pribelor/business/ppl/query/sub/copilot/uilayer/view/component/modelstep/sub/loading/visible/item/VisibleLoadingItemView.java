/*
 * Base class for views that show one copilot loading item. Subclasses render the item in bind and
 * supply the fading root layout that holds it.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import org.jetbrains.annotations.NotNull;

public abstract class VisibleLoadingItemView {

    public abstract void bind(@NotNull CopilotLoadingItem item);

    @NotNull
    public abstract FadeInOutConstraintLayout getRootView();
}
