// Stand-in for the Lynx engine's image view type of the image element (the engine is a renderer no
// registry serves); the stand-in image element draws into the engine's LynxImageView.
package com.zenlafen.tasm.ui.image;

import android.content.Context;
import android.widget.ImageView;

public class FrescoImageView extends ImageView {
  public FrescoImageView(Context context) {
    super(context);
  }
}
