/*
 * Marks an empty list-feed item type that adds no members of its own.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2;

import feed.list.ListFeedAdapter;

public final class ModelSwitchEmptyImpl
    implements ListFeedAdapter.Item {
}
