// Stand-in for the common utility SDK's WeakHandler (no registry serves it): a Handler on the
// creating thread's looper (the main looper otherwise) that holds its IHandler weakly and drops
// messages once it is gone.
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
  private final WeakReference<IHandler> target;

  public WeakHandler(IHandler handler) {
    super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    target = new WeakReference<>(handler);
  }

  public WeakHandler(Looper looper, IHandler handler) {
    super(looper);
    target = new WeakReference<>(handler);
  }

  @Override
  public void handleMessage(Message msg) {
    IHandler handler = target.get();
    if (handler != null && msg != null) handler.handleMsg(msg);
  }

  public interface IHandler {
    void handleMsg(Message msg);
  }
}
