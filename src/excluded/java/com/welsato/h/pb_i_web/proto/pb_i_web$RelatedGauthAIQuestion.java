package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Question and solution id pair with no base request or response field. Both fields take part in
 * equals and hashCode.
 */
@RpcKeep
public final class pb_i_web$RelatedGauthAIQuestion implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String questionID;

  @RpcFieldTag(
      id = 2
  )
  public String solutionID;

  /**
   * Shallow copy; the two String references are shared between original and clone.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$RelatedGauthAIQuestion)) {
      // Null or another class gets false here, because Object.equals is identity and identity was
      // checked first.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$RelatedGauthAIQuestion that = (pb_i_web$RelatedGauthAIQuestion)other;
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

      return result;
    }
  }

  @Override
  public int hashCode() {
    String text = this.questionID;
    int hash = 0 + (text != null ? text.hashCode() : 0);
    hash *= 31;
    text = this.solutionID;
    // Result is questionID hash * 31 + solutionID hash. Both null gives 0.
    return hash + (text != null ? text.hashCode() : 0);
  }
}
