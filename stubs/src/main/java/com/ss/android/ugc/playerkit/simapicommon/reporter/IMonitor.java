// Stand-in for the player kit SDK (a native player; no registry serves it): the player's monitor.
package com.ss.android.ugc.playerkit.simapicommon.reporter;

public interface IMonitor {
  void a();

  void b();

  void ensureNotReachHere();
}
