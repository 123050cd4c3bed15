// Stand-in for the Lynx engine's answer of a resource provider (the engine is a renderer no
// registry serves): the state, the data on success, the error otherwise.
package com.zenlafen.tasm.resourceprovider;

public class LynxResourceResponse<T> {
  public enum ResponseState {
    SUCCESS,
    FAILED
  }

  public final ResponseState state;
  public final T data;
  public final Throwable error;

  private LynxResourceResponse(ResponseState state, T data, Throwable error) {
    this.state = state;
    this.data = data;
    this.error = error;
  }

  public static <T> LynxResourceResponse<T> success(T data) {
    return new LynxResourceResponse<>(ResponseState.SUCCESS, data, null);
  }

  public static <T> LynxResourceResponse<T> failed(Throwable error) {
    return new LynxResourceResponse<>(ResponseState.FAILED, null, error);
  }
}
