package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Equality needs both quizSessionId and baseResp to match. Null matches only null.
 */
@RpcKeep
public final class QuizPracticeApi$StartQuizPracticeResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String quizSessionId;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$StartQuizPracticeResponse() {
  }

  /**
   * Shallow copy: baseResp is shared with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$StartQuizPracticeResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$StartQuizPracticeResponse response = (QuizPracticeApi$StartQuizPracticeResponse)o;
      if (this.quizSessionId == null) {
        if (response.quizSessionId != null) {
          return false;
        }
      } else if (!this.quizSessionId.equals(response.quizSessionId)) {
        return false;
      }

      if (this.baseResp == null) {
        if (response.baseResp != null) {
          return false;
        }
      } else if (!this.baseResp.equals(response.baseResp)) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    byte start = 0;
    // quizSessionId is scaled by 31 before baseResp's hash is added. Null fields count as 0.
    int result = start + (this.quizSessionId != null ? this.quizSessionId.hashCode() : 0);
    result *= 31;
    result += this.baseResp != null ? this.baseResp.hashCode() : 0;
    return result;
  }
}
