// Stand-in for Play services' status codes (Play services is not served by the registries).
package com.google.android.gms.common.api;

public class CommonStatusCodes {
  public static final int SUCCESS = 0;
  public static final int TIMEOUT = 15;

  public static String getStatusCodeString(int statusCode) {
    switch (statusCode) {
      case SUCCESS:
        return "SUCCESS";
      case TIMEOUT:
        return "TIMEOUT";
      default:
        return "unknown status code: " + statusCode;
    }
  }
}
