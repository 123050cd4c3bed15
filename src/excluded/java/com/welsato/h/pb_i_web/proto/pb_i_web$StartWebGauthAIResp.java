package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response wrapper holding only the base response at tag 255. Equality and hash follow that one
 * field; null hashes to 0.
 */
@RpcKeep
public final class pb_i_web$StartWebGauthAIResp implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * Shallow copy; the clone shares baseResp with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$StartWebGauthAIResp)) {
      // Null or another class returns false, because Object.equals is identity.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$StartWebGauthAIResp that = (pb_i_web$StartWebGauthAIResp)other;
      PB_Base$BaseResp mine = this.baseResp;
      PB_Base$BaseResp theirs = that.baseResp;
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      return result;
    }
  }

  @Override
  public int hashCode() {
    PB_Base$BaseResp base = this.baseResp;
    return 0 + (base != null ? base.hashCode() : 0);
  }
}
