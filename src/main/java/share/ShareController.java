/*
 * Shared share-feature controller. It reads values from a JSON config fetched lazily from a
 * ShareAppConfig, finds the top Activity, and loads bitmaps through a CacheLoader while reporting
 * load timing. It also picks progress views and watermark configs, falling back to ShareManager.
 * Callers assign the public collaborator fields, and any field left null makes the matching method
 * fall back, return null or do nothing. The static helpers read InstanceHolder.INSTANCE.
 */
package share;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.reporting.ShareStatTracker;
import app.share2.ActivityStack;
import app.threading.ShareThreadPool;
import com.ss.android.share.base.impl.manager.ShareManager;
import com.ss.android.share.base.impl.manager.ShareSdkManager;

import java.util.LinkedList;

import org.json.JSONObject;

import share.config.ActivityProvider;
import share.config.CacheLoader;
import share.config.DownloadDialogFactory;
import share.config.EventSink;
import share.config.ImageProcessor;
import share.config.ShareAppConfig;
import share.config.VideoWatermarkConfig;

import share.dialog.ProgressView;
import share.panel.BitmapCallback;

public final class ShareController {
  /**
   * When null, loadBitmap does nothing and never calls its callback.
   */
  public CacheLoader cacheLoader;
  public ImageProcessor imageProcessor;
  /**
   * Asked for the config only while remoteConfig is still null.
   */
  public ShareAppConfig bitmapSource;
  /**
   * Consulted by getTopActivity only when ActivityStack yields no Activity.
   */
  public ActivityProvider activityProvider;
  public EventSink resourceProvider;
  /**
   * Tried first by getShareProgressView, with ShareManager's factory as the fallback.
   */
  public DownloadDialogFactory downloadDialogFactory;
  /**
   * Cached config: once it is non-null, getConfigValue stops refetching it.
   */
  public JSONObject remoteConfig;
  /** The app's config pieces (shareconfig.ShareAppConfig), handed on at start. */
  public Object cardTypeResolver;
  public Object networkClient;
  public Object appConfig;
  public Object secondaryActionHandler;
  public Object extraConfig;
  public Object uiConfig;

  @Deprecated
  public static float getLongImageOffsetPx() {
    int offsetDp = (int) InstanceHolder.INSTANCE.getConfigValue(0, "image_token_long_image_offset_y");
    // Zero returns early, so no Context or Resources are touched.
    if (offsetDp == 0) {
      return 0.0F;
    }
    Resources resources = ShareSdkManager.InstanceHolder.INSTANCE.context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    return TypedValue.applyDimension(1, offsetDp, displayMetrics);
  }

  /**
   * Prefers the last entry of ActivityStack.activities and asks activityProvider only when that
   * gives none. Returns null if neither yields an Activity.
   */
  public final Activity getTopActivity() {
    ActivityProvider provider;
    Activity activity;
    LinkedList<Activity> linkedList = ActivityStack.activities;
    boolean empty = linkedList.isEmpty();
    if (empty) {
      activity = null;
    } else {
      Activity activity1 = linkedList.getLast();
      activity = activity1;
    }
    if (activity == null) {
      provider = this.activityProvider;
      if (provider != null) {
        activity = provider.getActivity();
      } else {
        activity = null;
      }
    }
    return activity;
  }

  public static void runInBackground(Runnable runnable) {
    // The Future returned by submit is dropped, so an exception thrown by the runnable is captured
    // there and not rethrown to the caller.
    ShareThreadPool.executor.submit(runnable);
  }

  public static int getTokenButtonBgColor() {
    String defaultColor = "#f85959";
    String key = "token_button_bg_color";
    // The cast throws if the configured value is not a String, and Color.parseColor throws
    // IllegalArgumentException for a malformed color string.
    String string = (String) InstanceHolder.INSTANCE.getConfigValue(defaultColor, key);
    return Color.parseColor(string);
  }

  public static int getTokenButtonTextColor() {
    String defaultColor = "#ffffff";
    String key = "token_button_text_color";
    // Same lookup pattern as the background color, with white as the default.
    String string = (String) InstanceHolder.INSTANCE.getConfigValue(defaultColor, key);
    return Color.parseColor(string);
  }

  // Lazily instantiates the implementation by reflection; null if unavailable.
  public static VideoWatermarkConfig getVideoWatermarkConfig() {
    VideoWatermarkConfig config;
    Class implClass;
    VideoWatermarkConfig result;
    label:
    {
      config = ShareManager.videoWatermarkConfig;
      // The instance is cached in ShareManager.videoWatermarkConfig, so reflection is retried on
      // later calls only while that field stays null.
      if (config == null) {
        try {
          implClass = Class.forName("com.ss.android.share.impl.VideoWatermarkConfigImpl");
          Object instance = implClass.newInstance();
          ShareManager.videoWatermarkConfig = (VideoWatermarkConfig) instance;
        } catch (Throwable e) {
          // Any failure, such as a missing class, a non-public constructor or a wrong type, is
          // printed and leaves the field null.
          e.printStackTrace();
        }

        config = ShareManager.videoWatermarkConfig;
      }

      if (config != null) {
        result = config;
        break label;
      }

      result = null;
    }

    return result;
  }

  /**
   * Returns the value stored under key, or defaultValue when no config can be obtained, the key is
   * absent or anything throws. A present key wins even when its value differs in type from
   * defaultValue.
   */
  public final Object getConfigValue(Object defaultValue, String key) {
    try {
      if (this.remoteConfig == null) {
        ShareAppConfig sourceProvider = this.bitmapSource;
        if (sourceProvider != null) {
          this.remoteConfig = sourceProvider.getConfig();
        }
      }

      JSONObject config = this.remoteConfig;
      if (config != null && config.has(key)) {
        return this.remoteConfig.opt(key);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return defaultValue;
  }

  /**
   * Wraps callback so every outcome is also reported to ShareStatTracker with the milliseconds
   * elapsed since this call. For example, a success 120 ms later reports (120, key, true).
   */
  public final void loadBitmap(String key, BitmapCallback callback) {
    if (this.cacheLoader != null) {
      long startTime = System.currentTimeMillis();
      BitmapCallback bitmapCallback = new BitmapCallback() {
        @Override
        public void onSuccess(Bitmap bitmap) {
          // A null or recycled bitmap is handled as a failure, so the caller never receives an
          // unusable bitmap.
          if (bitmap != null && !bitmap.isRecycled()) {
            if (callback != null) {
              // The caller is notified before the timing is reported, so the reported time
              // includes the callback's own work.
              callback.onSuccess(bitmap);
            }
            long now = System.currentTimeMillis();
            String loadedKey = key;
            boolean success = true;
            long elapsed = now - startTime;
            ShareStatTracker.reportLoadResult(elapsed, loadedKey, success);
          } else {
            if (callback != null) {
              callback.onFailed();
            }
            long now = System.currentTimeMillis();
            String loadedKey = key;
            long elapsed = now - startTime;
            ShareStatTracker.reportLoadResult(elapsed, loadedKey, false);
          }
        }

        @Override
        public void onFailed() {
          if (callback != null) {
            callback.onFailed();
          }
          long now = System.currentTimeMillis();
          String loadedKey = key;
          long elapsed = now - startTime;
          ShareStatTracker.reportLoadResult(elapsed, loadedKey, false);
        }
      };
      // Nothing is reported unless the loader eventually invokes one of the wrapper's methods.
      this.cacheLoader.load(key, bitmapCallback);
    }
  }

  /**
   * Uses this instance's factory first. It falls back to ShareManager's factory only when that
   * factory is null or returns null, and it may still return null.
   */
  public final ProgressView getShareProgressView(Activity activity) {
    ProgressView fallback;
    ProgressView result;
    label:
    {
      DownloadDialogFactory downloadDialogFactory = this.downloadDialogFactory;
      if (downloadDialogFactory != null) {
        ProgressView view = downloadDialogFactory.getShareProgressView(activity);
        if (view != null) {
          result = view;
          break label;
        }
      }

      DownloadDialogFactory defaultProvider = ShareManager.getDownloadDialogFactory();
      if (defaultProvider != null) {
        fallback = defaultProvider.getShareProgressView(activity);
      } else {
        fallback = null;
      }

      result = fallback;
    }

    return result;
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which the JVM performs once per class loader in a
     * thread-safe way.
     */
    public static final ShareController INSTANCE = new ShareController();
  }
}
