/*
 * Declares read-only accessors for a view's rendering, caching, tracing, layout, font and
 * resource-loading options, plus a reset call; LynxViewHolder extends it with the live view,
 * template data and lifecycle hooks.
 */
package miratia;

import com.zenlafen.tasm.LynxBooleanOption;
import com.zenlafen.tasm.ThreadStrategyForRendering;
import com.zenlafen.tasm.behavior.c_2;
import com.zenlafen.tasm.k_2;
import com.zenlafen.tasm.n_2;
import com.zenlafen.tasm.w_2;

import java.util.HashMap;

import lynx.resource.LynxResourceLoader;
import lynx.resource2.ResourceLoader;
import resourceprovider.ResourceProvider;

public interface MiraTia {
  boolean isEnableDevtool();

  boolean isEnableRecycle();

  boolean isEnableEventThrough();

  boolean isEnableVsync();

  int getMaxDepth();

  boolean isEnableAsyncLayout();

  int getCacheSize();

  boolean isEnableCache();

  boolean isEnableSsr();

  boolean isEnableTrace();

  boolean isEnableProfile();

  boolean isEnableLazyLoad();

  ResourceLoader getPerformanceMonitor();

  LynxResourceLoader getImageProcessor();

  w_2 getResourceFetcher();

  c_2 getBehaviorRegistry();

  String getTemplateUrl();

  k_2 getTemplateProvider();

  n_2 getTemplateRender();

  ThreadStrategyForRendering getThreadStrategy();

  boolean isEnableFlan();

  ResourceProvider getImageFetcher();

  LynxBooleanOption getBooleanOption();

  /**
   * Width and height modes are plain ints; MiraTiaBuilder starts its viewWidthMode and
   * viewHeightMode fields at -1.
   */
  int getViewWidthMode();

  int getViewHeightMode();

  boolean isEnableKeepAlive();

  float getFontScale();

  /**
   * Unlike getFontScale, density is a boxed Float, so the type lets implementations return null.
   */
  Float getDensity();

  boolean isEnableDebug();

  boolean isEnableLayoutDebug();

  HashMap getExtraData();

  int getLogLevel();

  void reset();
}
