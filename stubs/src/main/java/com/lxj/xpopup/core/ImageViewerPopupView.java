package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import previewloading.ImagePreviewLoadingListener;
import ui.imageviewer.ImageLoader;

/**
 * Stand-in for the XPopup library's image viewer popup (JitPack only, not served here): a black
 * full-screen pager under the popup's own layout, one page per url, each page's image made by the
 * {@link #imageLoader}, opening at {@link #position}, with a "n/total" indicator when
 * {@link #showIndicator} is set. A tap on a page closes the viewer unless the loader gives the
 * page its own click handling; {@code A0} and {@link #longPressListener} are the click and
 * long-press handlers the loader hands its pages. Hooks: {@code H(position)} when a page is
 * selected, {@code A()} after the page changed, {@code x(popup)} once the viewer is shown.
 */
public class ImageViewerPopupView extends BasePopupView {
  public List<Object> urls = new ArrayList<>();
  public int position;
  public ImageLoader imageLoader;
  public Object A0;
  public Object longPressListener;
  public ImageView sourceView;
  public Rect sourceRect;
  public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
  public boolean showIndicator = true;
  public boolean isAnimateFromSource = true;
  public Drawable placeholder;
  /** The preview data the app hands the viewer (held for it). */
  public Object previewData;
  /** The popup the pages belong to; the viewer itself unless set. */
  public BasePopupView popupView = this;
  private ImagePreviewLoadingListener loadingExt;
  public ViewPager pager;
  protected TextView indicator;

  public ImageViewerPopupView(@NonNull Context context) {
    super(context);
    setBackgroundColor(0xFF000000);
  }

  public void setUrls(List<Object> urls) {
    this.urls = urls;
  }

  public void setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  public void setSourceView(ImageView sourceView, int position) {
    this.sourceView = sourceView;
    this.position = position;
  }

  /** Shows {@code urls}, opening at {@code position}. */
  public void bindUrls(int position, List<?> urls) {
    this.position = position;
    this.urls = new ArrayList<>(urls);
  }

  public void setPopupView(BasePopupView popupView) {
    this.popupView = popupView;
  }

  /** Tells {@code loadingExt} when each page begins and finishes loading, is removed or selected. */
  public void setLoadingExt(ImagePreviewLoadingListener loadingExt) {
    this.loadingExt = loadingExt;
  }

  public void setIsAnimateFromSource(boolean animate) {
    isAnimateFromSource = animate;
  }

  public int getRealPosition() {
    return position;
  }

  /** Left edge of the activity's content on screen, to place {@link #sourceRect} in it. */
  public int getActivityContentLeft() {
    View content = getRootView().findViewById(android.R.id.content);
    if (content == null) return 0;
    int[] location = new int[2];
    content.getLocationOnScreen(location);
    return location[0];
  }

  protected void H(int position) {}

  protected void A() {}

  protected void x(BasePopupView popupView) {}

  @Override
  protected void onCreate() {
    pager = new ViewPager(getContext());
    pager.setAdapter(new ImagePagerAdapter());
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int selected) {
        position = selected;
        if (loadingExt != null) loadingExt.onSelect(selected);
        showIndicatorText();
        H(selected);
        A();
      }
    });
    addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    indicator = new TextView(getContext());
    indicator.setTextColor(0xFFFFFFFF);
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    params.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
    addView(indicator, params);
    indicator.setVisibility(showIndicator && urls.size() > 1 ? VISIBLE : GONE);
    pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)), false);
    showIndicatorText();
    super.onCreate();
  }

  @Override
  protected void onShown() {
    x(this);
  }

  @Override
  protected void onDismiss() {
    if (imageLoader != null) imageLoader.cancel();
  }

  private void showIndicatorText() {
    indicator.setText((position + 1) + "/" + urls.size());
  }

  private class ImagePagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int index) {
      FrameLayout page = new FrameLayout(getContext());
      ProgressBar progressBar = new ProgressBar(getContext());
      PhotoView image = null;
      if (imageLoader != null) {
        PhotoView previous = index == position && sourceView instanceof PhotoView ? (PhotoView) sourceView : null;
        if (loadingExt != null) loadingExt.onBegin(index);
        image = imageLoader.loadImage(index, urls.get(index), ImageViewerPopupView.this, previous, progressBar,
            (success, message) -> {
              if (loadingExt != null) loadingExt.onFinish(index, message, success);
              return Unit.INSTANCE;
            });
      }
      if (image == null) {
        image = new PhotoView(getContext(), 0);
        image.setImageDrawable(placeholder);
      }
      image.setTag(index);
      image.setScaleType(scaleType);
      if (!image.hasOnClickListeners()) image.setOnClickListener(v -> dismiss());
      page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      page.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
      container.addView(page);
      return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
      container.removeView((View) object);
      if (loadingExt != null) loadingExt.onRemove(index);
    }
  }
}
