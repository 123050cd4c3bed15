// Stand-in for the TTNet network SDK's start-up holder (outside SDK, no registry serves it): the
// flag the app reads by reflection, set once the app tells that its cold start finished.
package com.bytedance.ttnet;

public class TTNetInit {
  private static volatile boolean sNotifiedColdStartFinsish;
}
