// Stand-in for the OneTex engine's view of one laid-out formula (a native formula renderer no
// registry serves): it takes the icon's size; without the engine it draws nothing of it.
package com.edu.onetex.latex.icon;

import android.content.Context;
import android.view.View;

public class LaTeXIconView extends View {
  public int iconWidth;
  public int iconHeight;
  private LaTeXIcon icon;

  public LaTeXIconView(Context context) {
    super(context);
  }

  public void bindTexIcon(LaTeXIcon icon) {
    this.icon = icon;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(icon == null ? 0 : iconWidth, icon == null ? 0 : iconHeight);
  }
}
