/*
 * Routes each named prop to the matching setter on a MarkdownShadowNode. The value is read from
 * props, using the default shown at that call (false, 0 or 0.0F) where one is passed. Any name not
 * listed here goes to the parent ShadowNode setter, so this class adds the markdown-specific props
 * on top of the common ones.
 */
package com.bytedance.xelement.markdown;

import com.zenlafen.tasm.behavior.d1_2;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.shadow.ShadowNode$$PropsSetter;

public class MarkdownShadowNode$$PropsSetter extends ShadowNode$$PropsSetter {
  @Override
  public void b(ShadowNode node, String name, d1_2 props) {
    // The cast throws ClassCastException if this setter is handed a node of any other type.
    MarkdownShadowNode ui = (MarkdownShadowNode) node;
    switch (name) {
      case "content-complete":
        ui.setContentComplete(props.b(name, false));
        return;
      case "text-maxline":
        ui.setTextMaxLine(props.f(name, 0));
        return;
      case "content-range":
        ui.setMarkdownContentRange(props.a(name));
        return;
      case "typewriter-dynamic-height":
        ui.setTypewriterAutoHeight(props.b(name, false));
        return;
      case "animation-frame-rate":
        ui.setAnimationFrameRate(props.e(name, 0.0F));
        return;
      case "animation-velocity":
        ui.setAnimationVelocity(props.e(name, 0.0F));
        return;
      case "allow-break-around-punctuation":
        ui.setAllowBreakAroundPunctuation(props.b(name, false));
        return;
      case "image-downsampling":
        ui.setImageDownSampling(props.b(name, false));
        return;
      case "markdown-max-height":
        ui.setMarkdownMaxHeight(props.e(name, 0.0F));
        return;
      case "content-id":
        ui.setContentID(props.h(name));
        return;
      case "initial-animation-step":
        ui.setInitialAnimationStep(props.f(name, 0));
        return;
      case "image-sync-load":
        ui.setImageSyncLoad(props.b(name, false));
        return;
      case "animation-type":
        ui.setAnimationType(props.h(name));
        return;
      case "exposure-tags":
        ui.setExposureTags(props.a(name));
        return;
      case "typewriter-height-transition-duration":
        ui.setTypewriterHeightTransitionDuration(props.e(name, 0.0F));
        return;
      case "markdown-style":
        ui.setStyleSheet(props.g(name));
        return;
      // This prop is stored as regionViewEnabled. That flag decides whether measure advances
      // typewriter steps itself or leaves stepping to advanceFrame.
      case "enable-region-view":
        ui.setVSyncAnimation(props.b(name, false));
        return;
      case "content":
        ui.setContent(props.h(name));
        return;
      // Each handled case returns at once, so only names this switch does not match reach the
      // parent setter.
      default:
        super.b(node, name, props);
        return;
    }
  }
}
