/*
 * Runnable that starts WsChannelService with an explicit intent built from the stored context,
 * printing any throwable instead of letting it escape run.
 */
package app.channel;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.wschannel.server.WsChannelService;

public final class ServiceStarter implements Runnable {

  public final Context context;

  public ServiceStarter(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    try {
      context.startService(new Intent(context, WsChannelService.class));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  
}
