// Stand-in for the Lynx engine's event emitter (the engine is not served): where the engine would
// hand element events to script, it hands them to the listeners registered here.
package com.zenlafen.tasm.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventEmitter {
  public interface Listener {
    void onCustomEvent(LynxCustomEvent event);
  }

  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  /** The engine's short name for sendCustomEvent. */
  public void a(LynxCustomEvent event) {
    sendCustomEvent(event);
  }

  public void sendCustomEvent(LynxCustomEvent event) {
    for (Listener listener : listeners) {
      listener.onCustomEvent(event);
    }
  }
}
