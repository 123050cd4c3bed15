/*
 * Waits for the pager's view to attach to a window, then posts a PagerLayoutRunnable for that
 * pager through the object returned by l(); detaching does nothing.
 */
package lynx.viewpager;

import android.view.View;

import com.bytedance.ies.xelement.viewpager.viewpager.BaseLynxViewPager;

import ui.view.PagerStore;

public final class PagerAttachListener implements View.OnAttachStateChangeListener
{
	public final BaseLynxViewPager<LynxPagerComponent, PagerStore<Object>> pager;

	public PagerAttachListener(BaseLynxViewPager<LynxPagerComponent, PagerStore<Object>> vp)
	{
		pager = vp;
	}

	@Override
	public void onViewAttachedToWindow(View v)
	{
		pager.l().post(new PagerLayoutRunnable(pager));
	}

	@Override
	public void onViewDetachedFromWindow(View v)
	{}
}
