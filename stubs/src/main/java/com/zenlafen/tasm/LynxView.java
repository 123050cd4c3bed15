// Stand-in for the Lynx engine's view that hosts one page (the engine is a renderer no registry
// serves). With no engine to keep element ids, the stand-in takes a view's tag as its element id.
package com.zenlafen.tasm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LynxView extends FrameLayout {
  public LynxView(Context context) {
    super(context);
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
