/*
 * Declares a final list-feed diff view holder whose constructor passes null to its superclass.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2;

import feed.list.ListFeedAdapter;

public final class ModelSwitchCompA
    extends ListFeedAdapter.DiffViewHolder {

    protected ModelSwitchCompA() {
        super(null);
    }
}
