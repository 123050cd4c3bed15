// Stand-in for the native video engine (a renderer; no registry serves it): an engine failure.
package com.ss.ttvideoengine.utils;

public class Error {
  public final String domain;
  public final int code;
  public final int internalCode;
  public final String description;

  public Error(String domain, int code, String description) {
    this.domain = domain;
    this.code = code;
    this.internalCode = code;
    this.description = description;
  }

  @Override
  public String toString() {
    return domain + " " + code + ": " + description;
  }
}
