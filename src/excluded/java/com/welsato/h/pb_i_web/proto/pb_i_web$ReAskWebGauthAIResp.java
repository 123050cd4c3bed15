package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a new solution id, a chat id and the base response. chatID is the only field here
 * without a name alias.
 */
@RpcKeep
public final class pb_i_web$ReAskWebGauthAIResp implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  @NameAlias("NewSolutionId")
  public String newSolutionId;

  @RpcFieldTag(
      id = 2
  )
  public String chatID;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * Shallow copy: the clone shares baseResp and both strings with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$ReAskWebGauthAIResp)) {
      // Null or another class reaches here. Object.equals is identity, already ruled out, so this
      // returns false.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$ReAskWebGauthAIResp that = (pb_i_web$ReAskWebGauthAIResp)other;
      String mine = this.newSolutionId;
      String theirs = that.newSolutionId;
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      mine = this.chatID;
      theirs = that.chatID;
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      PB_Base$BaseResp myBase = this.baseResp;
      PB_Base$BaseResp theirBase = that.baseResp;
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
    String text = this.newSolutionId;
    int hash = 0 + (text != null ? text.hashCode() : 0);
    hash *= 31;
    text = this.chatID;
    hash += text != null ? text.hashCode() : 0;
    hash *= 31;
    PB_Base$BaseResp base = this.baseResp;
    // Computes (newSolutionId * 31 + chatID) * 31 + baseResp, with nulls as 0. Int overflow wraps
    // silently, which is fine for a hash.
    return hash + (base != null ? base.hashCode() : 0);
  }
}
