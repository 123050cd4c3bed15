/*
 * Registers the "x-overlay-ng" tag, whose behavior supplies a LynxOverlayViewProxyNG for the UI
 * and an OverlayShadowNodeNG for the shadow tree.
 */
package com.bytedance.ies.xelement.overlay.ng;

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
    List<Behavior> behaviors = new ArrayList<>();

    // Both factories are overridden here, and each call creates a fresh object, so every overlay
    // element gets its own UI and shadow node.
    behaviors.add(new Behavior("x-overlay-ng", false, false, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxOverlayViewProxyNG(context, param);
      }

      @Override
      public ShadowNode createShadowNode() {
        return new OverlayShadowNodeNG();
      }
    });
    return behaviors;
  }
}
