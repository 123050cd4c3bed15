// Stand-in for the player kit SDK (a native player; no registry serves it): the player's network client.
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.Map;

public interface INetClient {
  void connect();

  void disconnect();

  void cancel();

  void flush();

  Map getHeaders();
}
