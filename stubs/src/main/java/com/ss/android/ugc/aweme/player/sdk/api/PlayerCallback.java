// Stand-in for the player kit SDK (a native player; no registry serves it): a player's prepared callback.
package com.ss.android.ugc.aweme.player.sdk.api;

public interface PlayerCallback {
  void onPrepared();
}
