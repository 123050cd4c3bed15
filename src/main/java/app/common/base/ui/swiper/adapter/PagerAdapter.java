package app.common.base.ui.swiper.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of a swiper ViewPager: it makes the view of a page when the pager needs it and
 * takes it back when the page leaves the pager.
 */
public abstract class PagerAdapter {
  public abstract int getCount();

  public abstract View obtainPage(ViewGroup container, int position);

  public abstract void destroyPage(ViewGroup container, int position, View page);
}
