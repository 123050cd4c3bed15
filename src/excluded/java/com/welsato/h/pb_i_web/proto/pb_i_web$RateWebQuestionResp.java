package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response wrapper holding only the base response at tag 255. Equality and hash depend on that one
 * field, so two instances with null baseResp are equal and hash to 0.
 */
@RpcKeep
public final class pb_i_web$RateWebQuestionResp implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * Object.clone makes a shallow copy, so the clone shares the same baseResp instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$RateWebQuestionResp)) {
      // Null or any other class reaches here. Object.equals is identity, which was already ruled
      // out, so this returns false.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$RateWebQuestionResp that = (pb_i_web$RateWebQuestionResp)other;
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
