// Stand-in for the Lynx engine's element UI that owns one Android view (the engine is a renderer
// no registry serves). The view is made once the UI is constructed (initialize), before its first
// props reach it; the UI methods every element answers (the generated $$MethodInvoker classes call
// them) work on that view.
package com.zenlafen.tasm.behavior.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class LynxUI<T extends View> extends LynxBaseUI {
  /** Answer codes handed to script callbacks. */
  public static final int CODE_SUCCESS = 0;
  public static final int CODE_FAILED = 1;

  public T mView;

  public LynxUI(LynxContext context) {
    this(context, null);
  }

  public LynxUI(LynxContext context, Object param) {
    super(context);
  }

  protected abstract T createView(Context context);

  @Override
  public void initialize() {
    if (mView == null) {
      mView = createView(mContext);
      mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
          onAttach();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
          onDetach();
        }
      });
    }
  }

  /** Lays the view out in its box: padding and border widths inset its content. */
  @Override
  public void onLayoutUpdated() {
    initialize();
    mView.setPadding(mPaddingLeft + mBorderLeftWidth, mPaddingTop + mBorderTopWidth,
        mPaddingRight + mBorderRightWidth, mPaddingBottom + mBorderBottomWidth);
    mView.measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY));
    mView.layout(mLeft, mTop, mLeft + mWidth, mTop + mHeight);
  }

  /** Asks for the view to be drawn again. */
  public void invalidate() {
    if (mView != null) {
      mView.invalidate();
    }
  }

  public void setVisibilityForView(int visibility) {
    if (mView != null) mView.setVisibility(visibility);
  }

  /** Whether the element's view is shown. */
  public boolean getVisibility() {
    return mView != null && mView.getVisibility() == View.VISIBLE;
  }

  public T getView() {
    initialize();
    return mView;
  }

  public void innerText(ReadableMap params, Callback callback) {
    initialize();
    StringBuilder text = new StringBuilder();
    collectText(mView, text);
    callback.invoke(CODE_SUCCESS, text.toString());
  }

  private static void collectText(View view, StringBuilder out) {
    if (view instanceof TextView) {
      out.append(((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectText(group.getChildAt(i), out);
      }
    }
  }

  public void boundingClientRect(ReadableMap params, Callback callback) {
    initialize();
    int[] location = new int[2];
    mView.getLocationInWindow(location);
    float density = mContext.screenMetrics.density;
    JavaOnlyMap rect = new JavaOnlyMap();
    rect.putDouble("left", location[0] / density);
    rect.putDouble("top", location[1] / density);
    rect.putDouble("right", (location[0] + mView.getWidth()) / density);
    rect.putDouble("bottom", (location[1] + mView.getHeight()) / density);
    rect.putDouble("width", mView.getWidth() / density);
    rect.putDouble("height", mView.getHeight() / density);
    callback.invoke(CODE_SUCCESS, rect);
  }

  public void takeScreenshot(ReadableMap params, Callback callback) {
    initialize();
    if (mView.getWidth() <= 0 || mView.getHeight() <= 0) {
      callback.invoke(CODE_FAILED, "the view has no size yet");
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
    mView.draw(new Canvas(bitmap));
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    bitmap.recycle();
    JavaOnlyMap shot = new JavaOnlyMap();
    shot.putString("data", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
    shot.putInt("width", mView.getWidth());
    shot.putInt("height", mView.getHeight());
    callback.invoke(CODE_SUCCESS, shot);
  }

  public void fetchAccessibilityTargets(ReadableMap params, Callback callback) {
    initialize();
    List<Object> labels = new ArrayList<>();
    collectLabels(mView, labels);
    callback.invoke(CODE_SUCCESS, labels);
  }

  private static void collectLabels(View view, List<Object> out) {
    if (view.getContentDescription() != null) {
      out.add(view.getContentDescription().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectLabels(group.getChildAt(i), out);
      }
    }
  }

  public void requestUIInfo(ReadableMap params, Callback callback) {
    initialize();
    JavaOnlyMap info = new JavaOnlyMap();
    info.putInt("sign", sign);
    info.putBoolean("visible", mView.isShown());
    info.putInt("width", mView.getWidth());
    info.putInt("height", mView.getHeight());
    callback.invoke(CODE_SUCCESS, info);
  }

  public void requestAccessibilityFocus(ReadableMap params, Callback callback) {
    initialize();
    boolean focused = mView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    callback.invoke(focused ? CODE_SUCCESS : CODE_FAILED);
  }

  public void scrollIntoView(ReadableMap params, Callback callback) {
    callback.invoke(scrollIntoView(params) ? CODE_SUCCESS : CODE_FAILED);
  }

  /** The form that gives no answer; true when the view was scrolled. */
  public boolean scrollIntoView(ReadableMap params) {
    initialize();
    return mView.requestRectangleOnScreen(new Rect(0, 0, mView.getWidth(), mView.getHeight()));
  }
}
