// Stand-in for the Lynx engine's list-item element (the engine is a renderer no registry serves):
// a component that a list lays out as one cell.
package com.zenlafen.tasm.behavior.ui.list;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.view.UIComponent;

public class UIListItem extends UIComponent {
  public UIListItem(LynxContext context) {
    super(context);
  }
}
