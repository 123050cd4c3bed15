/*
 * Supplies a one-element list that registers the "swiper" tag, whose behavior builds an XSwiperUI
 * for the view and a SwiperShadowNode for layout.
 */
package com.zenlafen.tasm.behavior.ui.swiper;

import androidx.annotation.Keep;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BehaviorGenerator {
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviorList = new ArrayList<>();
    /**
     * 这里使用 XSwiperUI。
     */
    Behavior swiperBehavior = new Behavior("swiper", false, true) {
      @Override
      public LynxUI createUI(LynxContext context) {
        return new XSwiperUI(context);
      }

      @Override
      public ShadowNode createShadowNode() {
        return new SwiperShadowNode();
      }
    };
    // A new list and a new behavior are built on every call, so each caller gets its own
    // instances.
    behaviorList.add(swiperBehavior);
    return behaviorList;
  }
}
