/*
 * Holds mutable configuration defaults for a view, ready to use once constructed: the constructor
 * initializes the Lynx environment and builds the template factory, behavior registry and template
 * loader. The recursive type parameter lets subclasses refer to their own builder type.
 */
package miratia;

import com.zenlafen.tasm.LynxEnv;
import com.zenlafen.tasm.ThreadStrategyForRendering;
import com.zenlafen.tasm.behavior.c_2;
import com.zenlafen.tasm.behavior.t0_2;
import com.zenlafen.tasm.k_2;
import com.zenlafen.tasm.n_2;

public class MiraTiaBuilder<T extends MiraTiaBuilder<T>> {
  public final n_2 templateFactory;
  public c_2 behaviorRegistry;
  public k_2 templateLoader;
  public boolean isEnableRecycle;
  public boolean isEnableCache;
  public boolean isEnableDevtool;
  public boolean isEnableSsr;
  public boolean isEnableAsyncRender;
  public boolean isEnableEventThrough;
  public boolean isEnableVsync;
  public boolean isEnableLayout = true;
  public boolean isEnableTrace;
  public boolean isEnableProfile;
  public boolean isEnableKeepAlive = true;
  public float fontScale = 1.0f;
  public int maxDepth;
  public int maxCacheSize;
  public ThreadStrategyForRendering threadStrategy =
      ThreadStrategyForRendering.ALL_ON_UI;
  public final String defaultLength;
  public int viewWidthMode = -1;
  public int viewHeightMode = -1;

  public MiraTiaBuilder() {
    defaultLength = "50px";
    // Lazy init runs first so the behavior map read two lines below comes from an initialized
    // environment.
    LynxEnv.inst().lazyInitIfNeeded();
    templateFactory = new n_2();
    behaviorRegistry = new c_2(LynxEnv.inst().getBehaviorMap());
    templateLoader = new t0_2();
  }
}
