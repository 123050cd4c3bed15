// Stand-in for the Lynx engine's image loader of the image element (the engine is a renderer no
// registry serves). It reads the element's image props, fetches the image and the placeholder
// through Fresco's pipeline (decoded results pass through the app's BitmapSubscriber), hands each
// slot's bitmap to the element's callback, and sends the load and error events the page binds.
package com.zenlafen.tasm.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.event.EventsListener;
import com.zenlafen.tasm.event.LynxCustomEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import image.blur.BlurListener;
import image.blur.BlurOptions;
import image.blur.ImageSize;
import lynx.image.ImageDrawState;
import lynx.image.NetworkErrorMapper;
import lynx.image2.BitmapSubscriber;
import lynx.image2.ImageHolder;

public class LynxImageLoader {
  public static final String MODE_SCALE_TO_FILL = "scaleToFill";
  public static final String MODE_ASPECT_FIT = "aspectFit";
  public static final String MODE_ASPECT_FILL = "aspectFill";
  public static final String MODE_CENTER = "center";

  /** How the view fits its content; shared with the view. */
  public static class Options {
    public String mode = MODE_SCALE_TO_FILL;
  }

  /** Receives each slot's content; isLoading is true when a new load of the slot starts. */
  public interface Callback {
    void onImage(String url, CloseableReference<Bitmap> bitmap, Drawable drawable, boolean isLoading);

    void onPlaceholder(String url, CloseableReference<Bitmap> bitmap, Drawable drawable, boolean isLoading);
  }

  private static final int IMAGE = 0;
  private static final int PLACEHOLDER = 1;

  public final Options options = new Options();

  private final LynxContext context;
  private final LynxBaseUI ui;
  private final Callback callback;
  private final String[] urls = new String[2];
  private final DataSource<?>[] sources = new DataSource<?>[2];
  private final CloseableReference<?>[] delivered = new CloseableReference<?>[2];
  private Map<String, EventsListener> events = Collections.emptyMap();
  private int contentWidth;
  private int contentHeight;

  public LynxImageLoader(LynxContext context, LynxBaseUI ui, Callback callback) {
    this.context = context;
    this.ui = ui;
    this.callback = callback;
  }

  /** The element's new layout: images are decoded at most at the size of its content box. */
  public void onLayout(int width, int height, int paddingLeft, int paddingTop, int paddingRight,
      int paddingBottom, int borderLeft, int borderTop, int borderRight, int borderBottom) {
    contentWidth = width - paddingLeft - paddingRight - borderLeft - borderRight;
    contentHeight = height - paddingTop - paddingBottom - borderTop - borderBottom;
  }

  public void setEvents(Map<String, EventsListener> events) {
    this.events = events == null ? Collections.<String, EventsListener>emptyMap() : events;
  }

  public void updateProps(StylesDiffMap props) {
    if (props.hasKey("mode")) {
      String mode = props.isNull("mode") ? null : props.getString("mode");
      options.mode = mode == null ? MODE_SCALE_TO_FILL : mode;
    }
    if (props.hasKey("placeholder")) {
      load(PLACEHOLDER, props.isNull("placeholder") ? null : props.getString("placeholder"));
    }
    if (props.hasKey("src")) {
      load(IMAGE, props.isNull("src") ? null : props.getString("src"));
    }
  }

  /** Stops the loads; the element releases what it was handed. */
  public void destroy() {
    for (int slot = 0; slot < 2; slot++) {
      if (sources[slot] != null) {
        sources[slot].close();
        sources[slot] = null;
      }
      delivered[slot] = null;
    }
  }

  private void load(int slot, String url) {
    if (url != null && url.equals(urls[slot])) {
      return;
    }
    urls[slot] = url;
    if (sources[slot] != null) {
      sources[slot].close();
      sources[slot] = null;
    }
    if (url == null || url.isEmpty()) {
      deliver(slot, url, null, false);
      return;
    }
    deliver(slot, url, null, true);
    if (!Fresco.hasBeenInitialized()) {
      Fresco.initialize(context.getApplicationContext());
    }
    ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
    if (contentWidth > 0 && contentHeight > 0) {
      request.setResizeOptions(new ResizeOptions(contentWidth, contentHeight));
    }
    DataSource<CloseableReference<CloseableImage>> source =
        Fresco.getImagePipeline().fetchDecodedImage(request.build(), ui);
    sources[slot] = source;
    source.subscribe(new BitmapSubscriber(new Result(slot, url, source), null),
        UiThreadImmediateExecutorService.getInstance());
  }

  /** Hands the slot its content, then closes what the slot held before. */
  private void deliver(int slot, String url, CloseableReference<Bitmap> bitmap, boolean isLoading) {
    CloseableReference<?> previous = delivered[slot];
    delivered[slot] = bitmap;
    if (slot == IMAGE) {
      callback.onImage(url, bitmap, null, isLoading);
    } else {
      callback.onPlaceholder(url, bitmap, null, isLoading);
    }
    CloseableReference.closeSafely(previous);
  }

  private void sendEvent(int slot, String name, Map<String, Object> detail) {
    if (slot == IMAGE && events.containsKey(name)) {
      context.eventEmitter.sendCustomEvent(new LynxCustomEvent(ui.getSign(), name, detail));
    }
  }

  private final class Result implements BlurListener {
    private final int slot;
    private final String url;
    private final DataSource<?> source;

    Result(int slot, String url, DataSource<?> source) {
      this.slot = slot;
      this.url = url;
      this.source = source;
    }

    @Override
    public void onSuccess(ImageDrawState state, BlurOptions options, ImageSize size) {
      CloseableReference<CloseableImage> image = ((ImageHolder) state.reference).reference;
      CloseableReference<Bitmap> bitmap = image.get() instanceof CloseableStaticBitmap
          ? ((CloseableStaticBitmap) image.get()).cloneUnderlyingBitmapReference()
          : null;
      image.close();
      if (sources[slot] != source) {
        CloseableReference.closeSafely(bitmap);
        return;
      }
      sources[slot] = null;
      deliver(slot, url, bitmap, false);
      Map<String, Object> detail = new HashMap<>();
      detail.put("width", size.width);
      detail.put("height", size.height);
      sendEvent(slot, "load", detail);
    }

    @Override
    public void onError(int code, Throwable error) {
      if (sources[slot] != source) {
        return;
      }
      sources[slot] = null;
      deliver(slot, url, null, false);
      Map<String, Object> detail = new HashMap<>();
      detail.put("errMsg", String.valueOf(error.getMessage()));
      detail.put("error_code", code);
      detail.put("lynx_categorized_code", NetworkErrorMapper.toErrorCategory(code));
      sendEvent(slot, "error", detail);
    }
  }
}
