// Stand-in for the Lynx engine's view that hosts one page (the engine is a renderer no registry
// serves). With no engine to keep element ids, the stand-in takes a view's tag as its element id.
package com.zenlafen.tasm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LynxView extends FrameLayout {
  /** The page's keyboard watcher. */
  public final KeyboardEvent keyboardEvent = new KeyboardEvent();

  /** The container view (a hybrid kit's view) this page shows in, once one holds it. */
  public Object kit;

  public LynxView(Context context) {
    super(context);
  }

  /**
   * Tells the page when the keyboard shows or hides. With no engine page here, {@link #e} only
   * records that watching began.
   */
  public static final class KeyboardEvent {
    private boolean watching;

    /** Starts watching the keyboard (again). */
    public void e() {
      watching = true;
    }
  }

  /** The view of the element with this id in the page, or null. */
  public View findViewByIdSelector(String id) {
    return find(this, id);
  }

  private static View find(View view, String id) {
    if (id != null && id.equals(view.getTag())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
