/*
 * Runnable that, given a non-null context, makes sure the manager holds a live weak reference to
 * the application context. It then queues a send request and asks the manager to connect to the
 * WsChannelService component. Any throwable from those steps is printed rather than thrown.
 */
package app.channel;

import android.content.ComponentName;
import android.content.Context;

import com.bytedance.common.wschannel.server.WsChannelService;

import java.lang.ref.WeakReference;

public final class ConnectTask implements Runnable {

  public final ChannelManager manager;
  public final Context context;
  public final boolean foreground;

  public ConnectTask(ChannelManager manager, Context context) {
    this.manager = manager;
    this.context = context;
    this.foreground = true;
  }

  @Override
  public final void run() {
    if (context == null) {
      return;
    }

    WeakReference<Context> managerContext = manager.context;
    // The reference is replaced only when it is missing or already cleared, so an existing live
    // context is kept.
    if (managerContext == null || managerContext.get() == null) {
      manager.context = new WeakReference<>(context.getApplicationContext());
    }

    try {
      ComponentName component = new ComponentName(context, WsChannelService.class);

      Sender.SendRequest request = new Sender.SendRequest();
      // 9 when connecting in the foreground, 11 otherwise
      request.what = foreground ? 9 : 11;
      manager.queue.offer(request);
      manager.connect(component);

    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

}
