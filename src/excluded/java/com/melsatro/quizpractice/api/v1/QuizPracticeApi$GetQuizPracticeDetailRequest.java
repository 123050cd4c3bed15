package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Two requests are equal only when both quizId and baseReq match, and null matches only null.
 */
@RpcKeep
public final class QuizPracticeApi$GetQuizPracticeDetailRequest implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String quizId;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$GetQuizPracticeDetailRequest() {
  }

  /**
   * Shallow copy: baseReq is shared with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$GetQuizPracticeDetailRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$GetQuizPracticeDetailRequest request = (QuizPracticeApi$GetQuizPracticeDetailRequest)o;
      if (this.quizId == null) {
        if (request.quizId != null) {
          return false;
        }
      } else if (!this.quizId.equals(request.quizId)) {
        return false;
      }

      if (this.baseReq == null) {
        if (request.baseReq != null) {
          return false;
        }
      } else if (!this.baseReq.equals(request.baseReq)) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    byte start = 0;
    // With quizId hash h and a null baseReq the result is 31*h. With both null it is 0.
    int result = start + (this.quizId != null ? this.quizId.hashCode() : 0);
    result *= 31;
    result += this.baseReq != null ? this.baseReq.hashCode() : 0;
    return result;
  }
}
