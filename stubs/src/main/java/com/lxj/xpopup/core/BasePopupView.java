package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for the XPopup library's popup base (JitPack only, not served here): a full-screen
 * view added over the activity's content by {@link #show()}, holding the layout of
 * {@link #getImplLayoutId()} (as {@code W}), closed by {@link #dismiss()}, by the back key or by a
 * touch outside that layout when {@link #popupConfig} allows, and a lifecycle owner from show to
 * dismiss. {@code f()} and {@code g()} run the fade in and out.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {
  public PopupInfo popupConfig = new PopupInfo();
  /** The popup's own content, inflated from {@link #getImplLayoutId()} on the first show. */
  public View W;
  private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
  private boolean created;

  public BasePopupView(@NonNull Context context) {
    super(context);
    setFocusableInTouchMode(true);
  }

  protected int getImplLayoutId() {
    return 0;
  }

  /** Called once, after the layout is inflated and before the popup first shows. */
  protected void onCreate() {
    initPopupContent();
  }

  /** The popup's own set-up of its layout, run by {@link #onCreate()}. */
  protected void initPopupContent() {}

  protected void onDismiss() {}

  protected void onDestroy() {}

  /** Shows the popup; without animation it appears at once. */
  protected void f() {
    if (popupConfig.enableAnimation) {
      setAlpha(0f);
      animate().alpha(1f).setDuration(200).start();
    }
  }

  /** Hides the popup before it is removed. */
  protected void g() {
    if (popupConfig.enableAnimation) {
      animate().alpha(0f).setDuration(200).start();
    }
  }

  public BasePopupView show() {
    if (getParent() != null) return this;
    Activity activity = findActivity(getContext());
    if (activity == null) return this;
    if (!created) {
      created = true;
      if (getImplLayoutId() != 0) {
        W = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(W);
      }
      lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
      onCreate();
    }
    if (popupConfig.transParentMode) setBackgroundColor(0);
    if (popupConfig.moveCenterMode && W != null) {
      ((LayoutParams) W.getLayoutParams()).gravity = android.view.Gravity.CENTER;
    }
    ViewGroup content = activity.findViewById(android.R.id.content);
    content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    requestFocus();
    lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    f();
    onShown();
    return this;
  }

  /** Called each time the popup has been added to the screen. */
  protected void onShown() {}

  public void dismiss() {
    if (getParent() == null) return;
    g();
    ((ViewGroup) getParent()).removeView(this);
    onDismiss();
    lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (popupConfig.dismissOnBackPressed) dismiss();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && popupConfig.dismissOnTouchOutside) {
      dismiss();
    }
    return true;
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return lifecycleRegistry;
  }

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) return (Activity) context;
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
