// Stand-in for the native video engine (a renderer; no registry serves it): the definitions a stream comes in.
package com.ss.ttvideoengine;

public enum Resolution {
  Standard("360p"),
  High("480p"),
  SuperHigh("720p"),
  ExtremelyHigh("1080p");

  private final String name;

  Resolution(String name) {
    this.name = name;
  }

  public String toString(int type) {
    return name;
  }
}
