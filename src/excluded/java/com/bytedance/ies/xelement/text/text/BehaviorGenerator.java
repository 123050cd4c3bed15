/*
 * Builds the list of element behaviors for the text feature. Each entry pairs a tag name with
 * factories that are called later to make nodes. "x-text" supplies both a LynxTextUI and a
 * LynxTextShadowNode. The three inline tags override only createShadowNode and rely on Behavior's
 * own createUI.
 */
package com.bytedance.ies.xelement.text.text;

import androidx.annotation.Keep;

import com.bytedance.ies.xelement.text.inlineimage.LynxInlineImageShadowNode;
import com.bytedance.ies.xelement.text.inlinetext.LynxInlineTextShadowNode;
import com.bytedance.ies.xelement.text.inlinetruncation.LynxInlineTruncationShadowNode;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BehaviorGenerator {
  /**
   * Each call returns a new list in insertion order: "x-text" first, then the inline image, inline
   * truncation and inline text tags.
   */
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviors = new ArrayList<>();

    behaviors.add(new Behavior("x-text", false, true, false) {
      @Override
      public LynxUI createUI(LynxContext context, Object param) {
        return new LynxTextUI(context, param);
      }

      @Override
      public ShadowNode createShadowNode() {
        return new LynxTextShadowNode();
      };
    });
    behaviors.add(new Behavior("x-inline-image", false, false, false) {
      @Override
      public ShadowNode createShadowNode() {
        return new LynxInlineImageShadowNode();
      };
    });
    behaviors.add(new Behavior("x-inline-truncation", false, false, false) {
      @Override
      public ShadowNode createShadowNode() {
        return new LynxInlineTruncationShadowNode();
      };
    });
    behaviors.add(new Behavior("x-inline-text", false, false, false) {
      @Override
      public ShadowNode createShadowNode() {
        return new LynxInlineTextShadowNode();
      };
    });
    return behaviors;
  }
}
