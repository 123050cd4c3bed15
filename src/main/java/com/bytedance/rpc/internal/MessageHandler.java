/*
 * Handler bound to a given Looper that forwards each non-null message to a MessageListener. The
 * listener is held only weakly, so this handler does not keep it alive; once it has been
 * collected, messages are dropped silently.
 */
package com.bytedance.rpc.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageHandler extends Handler {
  public final WeakReference<MessageListener> listenerRef;

  @Override
  public final void handleMessage(@Nullable Message msg) {
    MessageHandler.MessageListener listener = this.listenerRef.get();
    if (listener != null && msg != null) {
      listener.handleMsg(msg);
    }

  }

  public MessageHandler(@NotNull Looper looper, @NotNull MessageHandler.MessageListener listener) {
    super(looper);
    this.listenerRef = new WeakReference<>(listener);
  }

  public interface MessageListener {
    void handleMsg(@NotNull Message message);
  }
}
