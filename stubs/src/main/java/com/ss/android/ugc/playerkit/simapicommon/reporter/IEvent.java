// Stand-in for the player kit SDK (a native player; no registry serves it): the player's event reporter.
package com.ss.android.ugc.playerkit.simapicommon.reporter;

public interface IEvent {
  void onEvent();
}
