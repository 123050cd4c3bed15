// Stand-in for the RTC engine (a device/media service; no registry serves it): where a remote stream would be drawn.
package com.ss.bytertc.engine;

import android.view.View;

public class VideoCanvas {
  public View renderView;
  public String uid;
  public boolean isScreen;
  public int renderMode;
  public int background_color;
}
