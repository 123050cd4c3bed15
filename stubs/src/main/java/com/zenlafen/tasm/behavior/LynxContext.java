// Stand-in for the Lynx engine's per-view context (the engine is a renderer no registry serves):
// the Android context the elements build their views with, plus the engine parts they reach
// through it.
package com.zenlafen.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;

import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.event.EventEmitter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LynxContext extends ContextWrapper {
  /** Where the engine would hand a global event to the page's script. */
  public interface GlobalEventListener {
    void onGlobalEvent(String name, JavaOnlyArray params);
  }

  public final EventEmitter eventEmitter = new EventEmitter();
  public final UIBody uiBody = new UIBody();
  public final DisplayMetrics screenMetrics;
  /** The engine's short names for the screen metrics and the event emitter. */
  public final DisplayMetrics u;
  public final EventEmitter g = eventEmitter;
  /** The elements whose exposure the page watches, by exposure id. */
  public final java.util.Map<String, com.zenlafen.tasm.behavior.ui.LynxBaseUI> exposedUIs =
      new java.util.concurrent.ConcurrentHashMap<>();
  private final List<GlobalEventListener> globalEventListeners = new CopyOnWriteArrayList<>();
  private LynxView lynxView;

  public LynxContext(Context base) {
    this(base, base.getResources().getDisplayMetrics());
  }

  public LynxContext(Context base, DisplayMetrics screenMetrics) {
    super(base);
    this.screenMetrics = screenMetrics;
    this.u = screenMetrics;
  }

  /** The view that hosts this context's page; null until the page is attached to one. */
  public LynxView getLynxView() {
    return lynxView;
  }

  /** The container view that holds this context's page, or null. */
  public Object l() {
    return lynxView == null ? null : lynxView.kit;
  }

  public void setLynxView(LynxView view) {
    lynxView = view;
  }

  /** The engine's short name for the screen metrics. */
  public DisplayMetrics getU() {
    return screenMetrics;
  }

  /** Watches an element's exposure under an id; the detail and options go with its events. */
  public void c(com.zenlafen.tasm.behavior.ui.LynxBaseUI ui, String exposureId, Object detail, Object options) {
    exposedUIs.put(exposureId, ui);
  }

  public void addGlobalEventListener(GlobalEventListener listener) {
    globalEventListeners.add(listener);
  }

  public void sendGlobalEvent(String name, JavaOnlyArray params) {
    for (GlobalEventListener listener : globalEventListeners) {
      listener.onGlobalEvent(name, params);
    }
  }
}
