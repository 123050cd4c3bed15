package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * quizRevisionId takes part in equals, so the same quizId with another revision id is a different
 * request.
 */
@RpcKeep
public final class QuizPracticeApi$StartQuizPracticeRequest implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String quizId;
  @RpcFieldTag(
      id = 2
  )
  public String quizRevisionId;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$StartQuizPracticeRequest() {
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
    } else if (!(o instanceof QuizPracticeApi$StartQuizPracticeRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$StartQuizPracticeRequest request = (QuizPracticeApi$StartQuizPracticeRequest)o;
      if (this.quizId == null) {
        if (request.quizId != null) {
          return false;
        }
      } else if (!this.quizId.equals(request.quizId)) {
        return false;
      }

      if (this.quizRevisionId == null) {
        if (request.quizRevisionId != null) {
          return false;
        }
      } else if (!this.quizRevisionId.equals(request.quizRevisionId)) {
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
    // quizId ends up scaled by 961 and quizRevisionId by 31. With all three fields null the hash
    // is 0.
    int result = start + (this.quizId != null ? this.quizId.hashCode() : 0);
    result *= 31;
    result += this.quizRevisionId != null ? this.quizRevisionId.hashCode() : 0;
    result *= 31;
    result += this.baseReq != null ? this.baseReq.hashCode() : 0;
    return result;
  }
}
