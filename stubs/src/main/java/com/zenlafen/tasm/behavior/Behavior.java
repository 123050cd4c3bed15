// Stand-in for the Lynx engine's element behavior (the engine is a renderer no registry serves):
// binds a tag to the factory of its UI and, for elements that lay out their own content, of its
// shadow node.
package com.zenlafen.tasm.behavior;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class Behavior {
  private final String name;
  private final boolean flatten;
  private final boolean customLayout;

  public Behavior(String name) {
    this(name, false, false);
  }

  public Behavior(String name, boolean flatten, boolean customLayout) {
    this.name = name;
    this.flatten = flatten;
    this.customLayout = customLayout;
  }

  public Behavior(String name, boolean flatten, boolean customLayout, boolean createAsync) {
    this(name, flatten, customLayout);
  }

  public String getName() {
    return name;
  }

  public boolean isFlatten() {
    return flatten;
  }

  public boolean hasCustomLayout() {
    return customLayout;
  }

  public LynxUI createUI(LynxContext context) {
    throw new UnsupportedOperationException("Behavior '" + name + "' creates no UI");
  }

  /** The props-holder form; behaviors that ignore it fall back to {@link #createUI(LynxContext)}. */
  public LynxUI createUI(LynxContext context, Object param) {
    return createUI(context);
  }

  public ShadowNode createShadowNode() {
    return null;
  }
}
