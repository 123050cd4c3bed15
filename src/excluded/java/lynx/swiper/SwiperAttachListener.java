/*
 * Keeps an XSwiperUI's posted runnable E in step with window attachment. On attach it sets u and,
 * when n is set, re-posts E on C with delay q. On detach it may scroll the indicator's swiper to
 * J0, then clears u and removes E.
 */
package lynx.swiper;

import android.view.View;

import com.zenlafen.tasm.behavior.ui.swiper.XSwiperUI;
import com.zenlafen.tasm.behavior.ui.swiper.c_2;

public final class SwiperAttachListener implements View.OnAttachStateChangeListener {
  public final XSwiperUI swiperUi;

  public SwiperAttachListener(XSwiperUI swiperUi) {
    this.swiperUi = swiperUi;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    swiperUi.u = true;
    if (swiperUi.n) {
      // Removing before posting means repeated attach events never leave two pending copies of E.
      swiperUi.C.removeCallbacks(swiperUi.E);
      swiperUi.C.postDelayed(swiperUi.E, swiperUi.q);
    }
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    if (swiperUi.y) {
      SwiperIndicator indicator = (SwiperIndicator) swiperUi.mView;
      c_2 swiper = indicator.swiper;
      if (swiper.j) {
        // Integer.MIN_VALUE marks that no J0 value is set. When l() is true, J0 replaces the y
        // coordinate; otherwise it replaces x. J0 is reset afterwards, so each value is applied
        // once.
        if (swiper.J0 != Integer.MIN_VALUE) {
          int curX;
          int curY;
          if (swiper.l()) {
            curX = swiper.i.getCurrX();
            curY = swiper.J0;
          } else {
            curX = swiper.J0;
            curY = swiper.i.getCurrY();
          }
          swiper.scrollTo(curX, curY);
        }
        swiper.J0 = Integer.MIN_VALUE;
      }
    }
    swiperUi.u = false;
    // With E removed here, nothing posted runs while the view is detached.
    swiperUi.C.removeCallbacks(swiperUi.E);
  }
}
