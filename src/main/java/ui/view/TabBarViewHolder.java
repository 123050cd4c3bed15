/*
 * Holds one LynxTabBarView reference, fixed at construction.
 */
package ui.view;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;

public final class TabBarViewHolder {

	public final LynxTabBarView view;

	public TabBarViewHolder(LynxTabBarView view) {
		this.view = view;
	}
}
