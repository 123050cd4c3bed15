// Stand-in for the OneTex engine's laid-out formula (a native formula renderer no registry serves):
// its size in pixels, how far it reaches below the baseline, its spoken form and the views it embeds.
package com.edu.onetex.latex.icon;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class LaTeXIcon {
  public final float width;
  public final float height;
  public final float iconDepth;
  public final String speechText;
  public final List<View> customViewList = new ArrayList<>();

  public LaTeXIcon(float width, float height, float iconDepth, String speechText) {
    this.width = width;
    this.height = height;
    this.iconDepth = iconDepth;
    this.speechText = speechText;
  }
}
