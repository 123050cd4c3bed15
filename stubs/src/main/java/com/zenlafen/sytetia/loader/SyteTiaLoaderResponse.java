// Stand-in for the SyteTia animation SDK's answer to a resource request (the SDK is not served):
// the bytes or decoded bitmap, or the error.
package com.zenlafen.sytetia.loader;

public class SyteTiaLoaderResponse<T> {
  public enum Type {
    BYTE_ARRAY,
    BITMAP,
    ERROR
  }

  public final Type type;
  public final T data;
  public final Throwable error;

  public SyteTiaLoaderResponse(Type type, T data) {
    this(type, data, null);
  }

  private SyteTiaLoaderResponse(Type type, T data, Throwable error) {
    this.type = type;
    this.data = data;
    this.error = error;
  }

  public static <T> SyteTiaLoaderResponse<T> failure(Throwable error) {
    return new SyteTiaLoaderResponse<>(Type.ERROR, null, error);
  }
}
