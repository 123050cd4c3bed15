package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Search request made of a query string and the base request.
 */
@RpcKeep
public final class pb_i_web$SearchQuestionReq implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String query;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  /**
   * Shallow copy: the clone shares baseReq and the query string.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$SearchQuestionReq)) {
      // Null or another class: Object.equals is identity, already checked, so false.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$SearchQuestionReq that = (pb_i_web$SearchQuestionReq)other;
      String mine = this.query;
      String theirs = that.query;
      // A null query equals only another null query.
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      PB_Base$BaseReq myBase = this.baseReq;
      PB_Base$BaseReq theirBase = that.baseReq;
      if (myBase == null) {
        if (theirBase != null) {
          return false;
        }
      } else if (!myBase.equals(theirBase)) {
        return false;
      }

      return result;
    }
  }

  @Override
  public int hashCode() {
    String text = this.query;
    int hash = 0 + (text != null ? text.hashCode() : 0);
    hash *= 31;
    PB_Base$BaseReq base = this.baseReq;
    // Computes query hash * 31 + baseReq hash, with a null query contributing 0.
    return hash + (base != null ? base.hashCode() : 0);
  }
}
