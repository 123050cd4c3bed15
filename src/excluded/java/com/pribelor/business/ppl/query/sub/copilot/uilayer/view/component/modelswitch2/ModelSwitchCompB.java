/*
 * A second final diff view holder of the same shape, also built with a null superclass argument.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2;

import feed.list.ListFeedAdapter;

public final class ModelSwitchCompB
    extends ListFeedAdapter.DiffViewHolder {

    protected ModelSwitchCompB() {
        super(null);
    }
}
