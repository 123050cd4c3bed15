/*
 * ListFeedAdapter.DiffViewHolder subclass with no members beyond a protected constructor that
 * passes null to the superclass constructor.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2;

import feed.list.ListFeedAdapter;

/**
 * 描述：SuperModelButtonVH
 */
public final class SuperModelButtonVH extends ListFeedAdapter.DiffViewHolder {
    protected SuperModelButtonVH() {
        super(null);
    }
}
