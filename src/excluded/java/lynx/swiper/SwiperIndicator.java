/*
 * A FrameLayout that stacks a full-size c_2 swiper under a LinearLayout of round dots, placed by
 * orientation. Vertical dots sit at the end edge, centered vertically; horizontal dots sit at the
 * bottom, centered horizontally. setOrientation detaches the dot container and hands it to
 * rebuildDots for new layout params, then passes the orientation to the swiper. rebuildDots
 * recreates the same number of dots and recolors them, so the dot at selectedIndex shows
 * selectedColor and the others show normalColor. dispatchDraw calls drawHook before drawing
 * children, so bindDrawChildHook must run before the first draw.
 */
package lynx.swiper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.f0_2;

import com.zenlafen.tasm.behavior.ui.swiper.XSwiperUI;
import com.zenlafen.tasm.behavior.ui.swiper.c_2;
import com.zenlafen.tasm.utils.i_2;

public final class SwiperIndicator extends FrameLayout implements com.zenlafen.tasm.behavior.ui.a_2.a_3 {
  public final c_2 swiper;
  public final LinearLayout dotContainer;
  public com.zenlafen.tasm.behavior.ui.a_2 drawHook;

  /**
   * Width and height of each dot, and the base for its margins: half of it on each side along the
   * container's axis.
   */
  public final int dotSize = (int) i_2.b(7.0f, 0);
  public int orientation;
  public int selectedIndex;
  public int selectedColor = XSwiperUI.G;
  public int normalColor = XSwiperUI.H;

  public SwiperIndicator(@NonNull Context context) {
    super(context, null);
    swiper = new c_2(context);
    // The swiper is added first, so the dot container added later draws above it.
    addView(swiper, new LayoutParams(-1, -1));
    dotContainer = new LinearLayout(context);
    // The orientation field is still 0 here, which is LinearLayout.HORIZONTAL, and the container
    // is empty, so no dots exist yet.
    rebuildDots(orientation);

  }

  public final void setRtl(boolean rtl) {
    f0_2.e_2.j(dotContainer, rtl ? 1 : 0);
    swiper.setIsRTL(rtl);
  }

  public final void setOrientation(int orientation) {
    this.orientation = orientation;
    if (dotContainer != null) {
      // rebuildDots calls addView, and adding a view that already has a parent throws
      // IllegalStateException, so the container must be removed first.
      removeView(dotContainer);
      rebuildDots(orientation);
    }
    swiper.setOrientation(orientation);
  }

  /**
   * Precondition: dotContainer must not currently have a parent.
   */
  public final void rebuildDots(int orientation) {
    LayoutParams params;
    if (orientation == LinearLayout.VERTICAL) {
      // 垂直模式：靠右、垂直居中
      dotContainer.setGravity(Gravity.CENTER_VERTICAL);
      dotContainer.setOrientation(LinearLayout.VERTICAL);

      params = new LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.MATCH_PARENT
      );
      params.rightMargin = (int) i_2.b(10.0f, 0);
      params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
    } else {
      // 水平模式：底部、水平居中
      dotContainer.setGravity(Gravity.CENTER);
      dotContainer.setOrientation(LinearLayout.HORIZONTAL);

      params = new LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      params.bottomMargin = (int) i_2.b(10.0f, 0);
      params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    addView(dotContainer, params);

    // 重建Dot View
    int count = dotContainer.getChildCount();
    dotContainer.removeAllViews();
    for (int i = 0; i < count; i++) {
      addDot();
    }
    // Recoloring after the rebuild sets every dot's color from selectedIndex.
    updateDotColors();
  }

  /**
   * Each call returns a new drawable, so dots never share one and recoloring one leaves the others
   * unchanged.
   */
  public static GradientDrawable createDotDrawable(int color) {
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.OVAL);
    gradientDrawable.setColor(color);
    return gradientDrawable;
  }

  public final void addDot() {
    View dot = new View(getContext());
    dot.setClickable(false);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
    if (orientation == LinearLayout.VERTICAL) {
      // Integer division drops half a pixel for odd sizes, e.g. a size of 21 gives margins of 10.
      params.topMargin = params.bottomMargin = dotSize / 2;
    } else {
      params.leftMargin = params.rightMargin = dotSize / 2;
    }

    dotContainer.addView(dot, params);
    int childCount = dotContainer.getChildCount();
    if (childCount == selectedColor) {
      dot.setBackground(createDotDrawable(selectedColor));
    } else {
      dot.setBackground(createDotDrawable(normalColor));
    }
  }

  @Override
  public final void bindDrawChildHook(com.zenlafen.tasm.behavior.ui.a_2 hook) {
    this.drawHook = hook;
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    drawHook.beforeDispatchDraw(canvas);
    super.dispatchDraw(canvas);
  }

  public final void updateDotColors() {
    int count = dotContainer.getChildCount();
    // If selectedIndex is outside 0..count-1, every dot gets normalColor.
    for (int i = count - 1; i > -1; --i) {
      View dot = dotContainer.getChildAt(i);
      dot.setBackground(
          createDotDrawable(i == this.selectedIndex ? this.selectedColor : this.normalColor));
    }
  }

}
