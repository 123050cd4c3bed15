// Stand-in for the Lynx engine's built-in image element UI (the engine is a renderer no registry
// serves): the engine's image element, which loads its source and placeholder (LynxImageUI).
package com.zenlafen.tasm.ui.image;

import android.graphics.drawable.Animatable;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.image.LynxImageUI;

public class UIImage<T> extends LynxImageUI {
  public UIImage(LynxContext context) {
    super(context);
  }

  /** The element's source ("src", through its props setter): the loader loads it. */
  public void setSource(String source) {
    JavaOnlyMap props = new JavaOnlyMap();
    props.put("src", source);
    imageLoader.updateProps(new StylesDiffMap(props));
  }

  /** The loader gets the other props; "src" went through {@link #setSource}. */
  @Override
  public void afterPropsUpdated(StylesDiffMap props) {
    JavaOnlyMap rest = new JavaOnlyMap();
    for (String name : props.keySet()) {
      if (!"src".equals(name)) {
        rest.put(name, props.mBackingMap.get(name));
      }
    }
    super.afterPropsUpdated(new StylesDiffMap(rest));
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
