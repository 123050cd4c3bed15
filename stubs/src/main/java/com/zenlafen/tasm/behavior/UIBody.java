// Stand-in for the Lynx engine's root UI of one view tree (the engine is not served). Only the
// hook the elements call is kept: a change of the view tree (layout, scroll, draw) is passed on to
// the observers (e.g. exposure checks) registered here.
package com.zenlafen.tasm.behavior;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UIBody {
  private final List<Runnable> treeObservers = new CopyOnWriteArrayList<>();

  public void addTreeObserver(Runnable observer) {
    treeObservers.add(observer);
  }

  public void onViewTreeChanged() {
    for (Runnable observer : treeObservers) {
      observer.run();
    }
  }
}
