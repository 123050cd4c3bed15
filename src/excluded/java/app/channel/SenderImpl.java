/*
 * Wraps a ChannelMessage in a request keyed "ws_app" and hands it as an Android Message to the
 * handler returned by h_2.b(context). send always dispatches with what 0 and sendIfConnected with
 * what 4, while sendAppState posts what 2 with the state in arg1. The last two dispatch only when
 * l_2.b(context).c() returns true.
 */
package app.channel;

import android.content.Context;
import android.os.Message;

import com.bytedance.common.utility.Logger;

import message.ChannelMessage;

public final class SenderImpl implements Sender {

  @Override
  public final void send(Context context, ChannelMessage payload) {
    SendRequest msg = new SendRequest();
    msg.key = "ws_app";
    msg.payload = payload;
    msg.what = 0;
    sendMsg(context, msg);
  }

  @Override
  public final void sendIfConnected(Context context, ChannelMessage payload) {
    boolean isOnline = com.bytedance.common.wschannel.l_2.b(context).c();
    // When this check is false the payload is dropped silently and nothing is queued or retried.
    if (!isOnline) {
      return;
    }
    SendRequest msg = new SendRequest();
    msg.key = "ws_app";
    msg.payload = payload;
    msg.what = 4;
    sendMsg(context, msg);
  }

  public final void sendAppState(Context context, int appState) {
    if (context == null) {
      return;
    }

    // only app states 1..3 are forwarded
    if (appState <= 0 || appState > 3) {
      return;
    }
    if (Logger.debug()) {
      Logger.d("WsChannelSdk", "sendAppState appState = " + appState);
    }

    boolean isOnline = com.bytedance.common.wschannel.l_2.b(context).c();
    if (!isOnline) {
      return;
    }
    Message msg = new Message();
    msg.what = 2;
    msg.arg1 = appState;
    com.bytedance.common.wschannel.server.h_2.b(context).handleMsg(msg);
  }

  private void sendMsg(Context context, SendRequest msg) {
    // The payload goes into the Message's data Bundle under the request key, so the receiver must
    // read it back with that same key.
    Message out = Message.obtain();
    out.what = msg.what;
    out.getData().putParcelable(msg.key, msg.payload);
    com.bytedance.common.wschannel.server.h_2.b(context).handleMsg(out);
  }

}
