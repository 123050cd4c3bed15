// Stand-in for the player kit SDK (a native player; no registry serves it): the player's log sink.
package com.ss.android.ugc.playerkit.simapicommon.reporter;

public interface IALog {
  void isEnabled();
}
