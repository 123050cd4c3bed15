// Stand-in for the Lynx engine's built-in image element UI (the engine is a renderer no registry
// serves): the engine's image element, which loads its source and placeholder (LynxImageUI).
package com.zenlafen.tasm.ui.image;

import android.graphics.drawable.Animatable;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.image.LynxImageUI;

public class UIImage<T> extends LynxImageUI {
  /** The source the element was last given ("src"). */
  public String source;

  public UIImage(LynxContext context) {
    super(context);
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void pauseAnimation(ReadableMap params, Callback callback) {
    stopAnimation(params, callback);
  }

  public void stopAnimation(ReadableMap params, Callback callback) {
    if (mView != null && mView.imageDrawable instanceof Animatable) {
      ((Animatable) mView.imageDrawable).stop();
    }
    callback.invoke(CODE_SUCCESS);
  }

  public void resumeAnimation(ReadableMap params, Callback callback) {
    startAnimate();
    callback.invoke(CODE_SUCCESS);
  }
}
