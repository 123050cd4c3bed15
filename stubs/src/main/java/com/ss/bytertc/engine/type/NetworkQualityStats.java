// Stand-in for the RTC engine (a device/media service; no registry serves it): a user's network quality report.
package com.ss.bytertc.engine.type;

public class NetworkQualityStats {
  public String uid;
  public int rxQuality;
  public double fractionLost;
  public int rtt;
  public int totalBandwidth;
}
