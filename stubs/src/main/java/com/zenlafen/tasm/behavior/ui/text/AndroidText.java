// Stand-in for the Lynx engine's text view (the engine is a renderer no registry serves): a plain
// TextView that a text element shows.
package com.zenlafen.tasm.behavior.ui.text;

import android.content.Context;
import android.widget.TextView;

public class AndroidText extends TextView {
  public AndroidText(Context context) {
    super(context);
  }
}
