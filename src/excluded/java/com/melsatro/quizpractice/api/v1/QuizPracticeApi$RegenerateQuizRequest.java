package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * equals covers quizId, clientEventId and baseReq. The same quiz sent with a new clientEventId is
 * a different request.
 */
@RpcKeep
public final class QuizPracticeApi$RegenerateQuizRequest implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String quizId;
  @RpcFieldTag(
      id = 2
  )
  public String clientEventId;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$RegenerateQuizRequest() {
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
    } else if (!(o instanceof QuizPracticeApi$RegenerateQuizRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$RegenerateQuizRequest request = (QuizPracticeApi$RegenerateQuizRequest)o;
      if (this.quizId == null) {
        if (request.quizId != null) {
          return false;
        }
      } else if (!this.quizId.equals(request.quizId)) {
        return false;
      }

      if (this.clientEventId == null) {
        if (request.clientEventId != null) {
          return false;
        }
      } else if (!this.clientEventId.equals(request.clientEventId)) {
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
    // Fields fold in the order quizId, clientEventId, baseReq. quizId ends up scaled by 961 and
    // clientEventId by 31.
    int result = start + (this.quizId != null ? this.quizId.hashCode() : 0);
    result *= 31;
    result += this.clientEventId != null ? this.clientEventId.hashCode() : 0;
    result *= 31;
    result += this.baseReq != null ? this.baseReq.hashCode() : 0;
    return result;
  }
}
