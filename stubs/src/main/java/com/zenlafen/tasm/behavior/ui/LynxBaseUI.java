// Stand-in for the Lynx engine's base of every element UI (the engine is a renderer no registry
// serves): the element's context and its sign, the id that events are addressed by.
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.StylesDiffMap;

public abstract class LynxBaseUI {
  public final LynxContext mContext;
  public int sign;

  protected LynxBaseUI(LynxContext context) {
    mContext = context;
  }

  public LynxContext getLynxContext() {
    return mContext;
  }

  public int getSign() {
    return sign;
  }

  public void setSign(int sign) {
    this.sign = sign;
  }

  /** Makes the element's view; called before the element's first props. */
  public void initialize() {
  }

  /** Called once a batch of props has gone through the element's setters. */
  public void afterPropsUpdated(StylesDiffMap props) {
  }

  public void destroy() {
  }
}
