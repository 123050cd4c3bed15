/*
 * Registers the pull-to-refresh tags: a container view plus its header and footer. Each tag maps
 * to a factory that builds the matching LynxUI from the context and param given to createUI.
 */
package com.bytedance.ies.xelement.refresh;

import androidx.annotation.Keep;

import com.bytedance.ies.xelement.LynxPullRefreshView;
import com.bytedance.ies.xelement.LynxRefreshFooter;
import com.bytedance.ies.xelement.LynxRefreshHeader;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BehaviorGenerator {
  /**
   * Returns a new three-entry list with the view first, then the header, then the footer. All
   * three entries pass the same constructor flags.
   */
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviors = new ArrayList<>();

    behaviors.add(new Behavior("x-refresh-view", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxPullRefreshView(context, param);
      }
    });
    behaviors.add(new Behavior("x-refresh-header", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxRefreshHeader(context, param);
      }
    });
    behaviors.add(new Behavior("x-refresh-footer", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxRefreshFooter(context, param);
      }
    });
    return behaviors;
  }
}
