package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Like the start request, plus an int scene field at tag 4. Only baseReq carries a name alias.
 */
@RpcKeep
public final class pb_i_web$StartWebGauthAIAddReq implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String questionID;

  @RpcFieldTag(
      id = 2
  )
  public String solutionID;

  @RpcFieldTag(
      id = 3
  )
  public long timestamp;

  @RpcFieldTag(
      id = 4
  )
  public int scene;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  /**
   * Shallow copy: the clone shares baseReq and the id strings.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$StartWebGauthAIAddReq)) {
      // Null or another class returns false, since Object.equals is identity.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$StartWebGauthAIAddReq that = (pb_i_web$StartWebGauthAIAddReq)other;
      String mine = this.questionID;
      String theirs = that.questionID;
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

      // Primitives are checked before baseReq, so a mismatched timestamp or scene returns without
      // calling baseReq.equals.
      if (this.timestamp != that.timestamp) {
        return false;
      } else if (this.scene != that.scene) {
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
    // Folds the long's high and low halves the same way Long.hashCode does.
    hash = (int)(time ^ time >>> 32);
    combined = (combined + hash) * 31 + this.scene;
    hash = combined * 31;
    PB_Base$BaseReq base = this.baseReq;
    // Equals (((q * 31 + s) * 31 + t) * 31 + scene) * 31 + base. Scene 1 with everything else null
    // or 0 gives 31.
    return hash + (base != null ? base.hashCode() : 0);
  }
}
