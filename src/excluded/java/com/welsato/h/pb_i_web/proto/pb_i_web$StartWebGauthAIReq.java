package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with question id, solution id and timestamp. equals and hashCode use the same four
 * fields, so equal objects hash alike.
 */
@RpcKeep
public final class pb_i_web$StartWebGauthAIReq implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  @NameAlias("QuestionID")
  public String questionID;

  @RpcFieldTag(
      id = 2
  )
  @NameAlias("SolutionID")
  public String solutionID;

  @RpcFieldTag(
      id = 3
  )
  @NameAlias("Timestamp")
  public long timestamp;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  /**
   * Shallow copy: the clone shares baseReq and both id strings.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$StartWebGauthAIReq)) {
      // Null or a foreign class reaches here. Object.equals is identity, already ruled out, so
      // false.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$StartWebGauthAIReq that = (pb_i_web$StartWebGauthAIReq)other;
      String mine = this.questionID;
      String theirs = that.questionID;
      // A null id only matches null, never an empty string.
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      mine = this.solutionID;
      theirs = that.solutionID;
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      if (this.timestamp != that.timestamp) {
        return false;
      } else {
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
  }

  @Override
  public int hashCode() {
    String text = this.questionID;
    int hash = 0 + (text != null ? text.hashCode() : 0);
    hash *= 31;
    text = this.solutionID;
    int combined = hash + (text != null ? text.hashCode() : 0);
    combined *= 31;
    long time = this.timestamp;
    // Same folding as Long.hashCode: 1L << 32 | 1 gives 0x100000001 ^ 0x1, which casts to 0.
    hash = (int)(time ^ time >>> 32);
    PB_Base$BaseReq base = this.baseReq;
    // Result is ((q * 31 + s) * 31 + t) * 31 + base, nulls as 0. Timestamp 5 with the rest null
    // gives 155.
    return (combined + hash) * 31 + (base != null ? base.hashCode() : 0);
  }
}
