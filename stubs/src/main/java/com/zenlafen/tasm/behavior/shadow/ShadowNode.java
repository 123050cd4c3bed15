// Stand-in for the Lynx engine's shadow node (the engine's layout is not served): the layout-side
// twin of an element, with its children and, for nodes that lay out their own content, a custom
// measure hook.
package com.zenlafen.tasm.behavior.shadow;

import com.zenlafen.tasm.behavior.LynxContext;

import java.util.ArrayList;
import java.util.List;

public class ShadowNode extends LayoutNode {
  public LynxContext mContext;
  public int signature;
  private final List<ShadowNode> children = new ArrayList<>();
  private ShadowNode parent;
  private CustomMeasureFunc customMeasureFunc;

  public LynxContext getContext() {
    return mContext;
  }

  /** The engine's short name for getContext. */
  public LynxContext k() {
    return mContext;
  }

  public void setContext(LynxContext context) {
    mContext = context;
  }

  public void addChildAt(ShadowNode child, int index) {
    children.add(index, child);
    child.parent = this;
  }

  public ShadowNode getChildAt(int index) {
    return children.get(index);
  }

  public int getChildCount() {
    return children.size();
  }

  public ShadowNode getParent() {
    return parent;
  }

  public void setCustomMeasureFunc(CustomMeasureFunc func) {
    customMeasureFunc = func;
  }

  public CustomMeasureFunc getCustomMeasureFunc() {
    return customMeasureFunc;
  }

  /** Asks for this node to be measured again; the stand-in has no layout pass to schedule. */
  public void markDirty() {
  }

  /** What the node hands its element's UI after a layout (see LynxBaseUI.updateExtraData). */
  public Object getExtraBundle() {
    return null;
  }

  /** Drops what the node kept for its UI when the layout is thrown away. */
  public void clearExtraBundle() {
  }
}
