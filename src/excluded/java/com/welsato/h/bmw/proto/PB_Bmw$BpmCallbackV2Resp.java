package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * This response puts code and message in tags 1 and 2, ahead of the base header.
 */
@RpcKeep
public final class PB_Bmw$BpmCallbackV2Resp implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public int code;
  @RpcFieldTag(
      id = 2
  )
  public String message;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;
  private static final long serialVersionUID = 0L;

  public PB_Bmw$BpmCallbackV2Resp() {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so baseResp is shared with the original.
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_Bmw$BpmCallbackV2Resp)) {
      // This falls back to identity, which was already excluded, so null or a foreign type gives
      // false.
      return super.equals(other);
    } else {
      PB_Bmw$BpmCallbackV2Resp that = (PB_Bmw$BpmCallbackV2Resp)other;
      // The int code is checked before the reference fields.
      if (this.code != that.code) {
        return false;
      } else {
        if (this.message == null) {
          if (that.message != null) {
            return false;
          }
        } else if (!this.message.equals(that.message)) {
          return false;
        }

        if (this.baseResp == null) {
          if (that.baseResp != null) {
            return false;
          }
        } else if (!this.baseResp.equals(that.baseResp)) {
          return false;
        }

        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // With code = 1 and the other fields null, the result is 1 * 31 * 31 = 961.
    int result = 0;
    result = result * 31 + this.code;
    result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
    result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
    return result;
  }
}
