/*
 * Reacts to the pager store's visibility reports. Only a change to visible has an effect: it sets
 * s on the context's h node and calls e(8) when that node's h collection is not empty.
 */
package lynx.viewpager;

import com.bytedance.ies.xelement.viewpager.viewpager.BaseLynxViewPager;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.f1_2;

import ui.view.PagerStore;

public final class PagerVisibilityListener implements PagerStore.PagerStoreListener
{
	public final BaseLynxViewPager<LynxPagerComponent, PagerStore<Object>> pager;

	public PagerVisibilityListener(BaseLynxViewPager<LynxPagerComponent, PagerStore<Object>> vp)
	{
		pager = vp;
	}

	@Override
	public void onVisibilityChanged(boolean visible)
	{
		if (visible) {
			LynxContext context = pager.mContext;
			// Either the context or its node may be absent, and then the visible report is
			// dropped.
			if (context != null) {
				f1_2 rootNode = context.h;
				if (rootNode != null) {
					rootNode.s = true;

					if (!rootNode.h.isEmpty()) rootNode.e(8);
				}
			}
		}
	}
}
