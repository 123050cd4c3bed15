// Stand-in for the Lynx engine's process-wide environment (the engine is a renderer no registry
// serves): it holds the behaviors and the script modules the app registers for every Lynx view.
// Its own built-in element, the image, is there from the start; a behavior the app adds under the
// same tag takes its place.
package com.zenlafen.tasm;

import android.content.Context;

import com.zenlafen.jsbridge.LynxModuleFactory;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.image.LynxImageUI;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LynxEnv {
  private static final LynxEnv INSTANCE = new LynxEnv();

  private final Map<String, Behavior> behaviors = new LinkedHashMap<>();
  private LynxModuleFactory moduleFactory;

  private LynxEnv() {
    addBehavior(new Behavior("image") {
      @Override
      public LynxUI createUI(LynxContext context) {
        return new LynxImageUI(context);
      }
    });
  }

  /** The hybrid kit initializes the environment once with the application context. */
  public synchronized void init(Context context) {
    if (moduleFactory == null) {
      moduleFactory = new LynxModuleFactory(context.getApplicationContext());
    }
  }

  public synchronized boolean hasInited() {
    return moduleFactory != null;
  }

  /** The stand-in has no engine build, so it has no version to report. */
  public String getLynxVersion() {
    return "";
  }

  /** The modules registered for every view; null until the environment is initialized. */
  public synchronized LynxModuleFactory getModuleFactory() {
    return moduleFactory;
  }

  public void registerModule(String name, Class<?> module) {
    registerModule(name, module, null);
  }

  public synchronized void registerModule(String name, Class<?> module, Object param) {
    if (moduleFactory == null) {
      throw new IllegalStateException("LynxEnv is not initialized");
    }
    moduleFactory.registerModule(name, module, param);
  }

  public static LynxEnv inst() {
    return INSTANCE;
  }

  public synchronized void addBehavior(Behavior behavior) {
    behaviors.put(behavior.getName(), behavior);
  }

  public synchronized void addBehaviors(Collection<? extends Behavior> list) {
    for (Behavior behavior : list) {
      addBehavior(behavior);
    }
  }

  public synchronized Map<String, Behavior> getBehaviorMap() {
    return new LinkedHashMap<>(behaviors);
  }
}
