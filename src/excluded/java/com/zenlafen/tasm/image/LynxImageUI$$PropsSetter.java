package com.zenlafen.tasm.image;

import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.LynxUI$$PropsSetter;

import d.o.j.v.f0;

/**
 * This adds no props of its own, so every name goes to the parent setter.
 */
public class LynxImageUI$$PropsSetter extends LynxUI$$PropsSetter {
  @Override
  public void a(LynxBaseUI ui, String name, f0 value) {
    super.a(ui, name, value);
  }
}
