/*
 * Binds an image element to a LynxImageView. A LynxImageLoader takes props, events and layout
 * sizes from this UI and reports the loaded image and placeholder back through a callback that
 * writes them into the view. The view shares the loader's options object. Prop updates
 * re-initialize and invalidate the UI before the loader sees the new props. destroy() releases
 * what the view holds before tearing down the loader.
 */
package com.zenlafen.tasm.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.LynxUIMethod;
import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.event.EventsListener;

import java.util.Map;

public class LynxImageUI extends LynxUI<LynxImageView> {

  /**
   * Created once in the constructor. Its callback reads mView with no null check, so results must
   * arrive while the view exists.
   */
  public final LynxImageLoader imageLoader;

  public LynxImageUI(LynxContext context) {
    super(context, null);

      // Each callback fills only its own slots of mView: onImage() sets imageLoading, image and
      // imageDrawable, and onPlaceholder() sets placeholderLoading, placeholder and
      // placeholderDrawable. The view is then redrawn.
      imageLoader = new LynxImageLoader(context, this, new LynxImageLoader.Callback() {

      @Override
      public void onImage(
              String url, CloseableReference<Bitmap> bitmap, Drawable drawable, boolean isLoading) {
          LynxImageView view = LynxImageUI.this.mView;
        view.imageLoading  = isLoading;
        // While a new load is in progress, any running image transition is ended before the new
        // bitmap and drawable replace the old ones.
        if (isLoading && view.imageTransition != null) {
          view.imageTransition.end();
        }

        view.image = bitmap;
        view.imageDrawable = drawable;
        if (view.imageDrawable != null) {
          // Registering the view as the drawable's callback lets an animated drawable request
          // redraws. destroy() detaches it again.
          view.imageDrawable.setCallback(view);
        }
        view.invalidate();
      }

      @Override
      public void onPlaceholder(
              String url, CloseableReference<Bitmap> bitmap, Drawable drawable, boolean isLoading) {
          LynxImageView view = LynxImageUI.this.mView;
        view.placeholderLoading  = isLoading;
        // Mirrors onImage for the placeholder, so a placeholder result never disturbs the image
        // slots or the image transition.
        if (isLoading && view.placeholderTransition != null) {
          view.placeholderTransition.end();
        }

        view.placeholder = bitmap;
        view.placeholderDrawable = drawable;
        if (view.placeholderDrawable != null) {
          view.placeholderDrawable.setCallback(view);
        }
        view.invalidate();
      }
    });

      // This runs after imageLoader is assigned, because it reads imageLoader.options.
      getView().options = this.imageLoader.options;
  }

  @Override
  protected LynxImageView createView(Context context) {
    return new LynxImageView(context);
  }

  @Override
  public void onLayoutUpdated() {
    super.onLayoutUpdated();

      // The loader gets the full box: width and height, then padding and border widths, each in
      // left, top, right, bottom order.
      imageLoader.onLayout(this.getWidth(), this.getHeight(), mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom, mBorderLeftWidth, mBorderTopWidth, mBorderRightWidth, mBorderBottomWidth);
  }

  @Override
  public void onAttach() {
    super.onAttach();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void setEvents(Map<String, EventsListener> styles) {
    // The same map is kept on this UI and handed to the loader, so both see the same listeners.
    this.mEvents = styles;
    imageLoader.setEvents(styles);
  }

  @Override
  public void afterPropsUpdated(StylesDiffMap props) {
    // Runs initialize() and invalidate() before passing the changed props to the loader.
    initialize();
    invalidate();

      imageLoader.updateProps(props);
  }

  @LynxUIMethod
  public void startAnimate() {
    // Stopping and then starting an Animatable drawable restarts its animation. With no view, or a
    // drawable that is null or not Animatable, nothing happens.
    View view = this.mView;
    if (view != null) {
      LynxImageView imageView = (LynxImageView) view;
      if (imageView.imageDrawable instanceof Animatable) {
        ((Animatable) imageView.imageDrawable).stop();
      }

      if (((LynxImageView) this.mView).imageDrawable instanceof Animatable) {
        ((Animatable) ((LynxImageView) this.mView).imageDrawable).start();
      }
    }

  }

  /**
   * Each released slot is set to null, so a repeated destroy() does not release it twice. Drawable
   * callbacks are cleared so the drawables stop pointing at the view. The loader and super are
   * torn down last.
   */
  @Override
  public void destroy() {
    // With no view there is nothing to release, but the loader and super are still destroyed
    // below.
    if (this.mView != null) {
      if (((LynxImageView) this.mView).placeholder != null) {
        ((LynxImageView) this.mView).placeholder.close();
        ((LynxImageView) this.mView).placeholder = null;
      }

      if (((LynxImageView) this.mView).image != null) {
        ((LynxImageView) this.mView).image.close();
        ((LynxImageView) this.mView).image = null;
      }

      // Transitions are cancelled rather than ended, then dropped.
      if (((LynxImageView) this.mView).imageTransition != null) {
        ((LynxImageView) this.mView).imageTransition.cancel();
        ((LynxImageView) this.mView).imageTransition = null;
      }

      if (((LynxImageView) this.mView).placeholderTransition != null) {
        ((LynxImageView) this.mView).placeholderTransition.cancel();
        ((LynxImageView) this.mView).placeholderTransition = null;
      }

      // The drawables stay in their slots; only their callbacks are cleared here.
      if (((LynxImageView) this.mView).imageDrawable != null) {
        ((LynxImageView) this.mView).imageDrawable.setCallback(null);
      }

      if (((LynxImageView) this.mView).placeholderDrawable != null) {
        ((LynxImageView) this.mView).placeholderDrawable.setCallback(null);
      }
    }

    this.imageLoader.destroy();
    super.destroy();
  }

  @Override
  public void setSign(int sign, String idSelector) {
    this.sign = sign;
    this.idSelector = idSelector;
    if (this.mView == null) {
    }
  }
}
