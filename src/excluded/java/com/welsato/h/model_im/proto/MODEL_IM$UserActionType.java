package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum MODEL_IM$UserActionType {
  @NameAlias("1")
  ENTER_CONVERSATION(1),
  @NameAlias("2")
  EXIT_CONVERSATION(2);

  private final int value;

  MODEL_IM$UserActionType(int value) {
    this.value = value;
  }

  /**
   * Maps 1 and 2 to constants. Any other value, including 0, returns null, so callers must check
   * the result.
   */
  public static MODEL_IM$UserActionType findByValue(int value) {
    if (value == 1) {
      return ENTER_CONVERSATION;
    }
    if (value == 2) {
      return EXIT_CONVERSATION;
    }
    return null;
  }

  public final int getValue() {
    return value;
  }
}
