package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Equality depends on the order of quizIds. The same ids in another order, or with a duplicate
 * added, form a different request.
 */
@RpcKeep
public final class QuizPracticeApi$PollQuizGenerationRequest implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<String> quizIds;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$PollQuizGenerationRequest() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$PollQuizGenerationRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$PollQuizGenerationRequest request = (QuizPracticeApi$PollQuizGenerationRequest)o;
      if (this.quizIds == null) {
        if (request.quizIds != null) {
          return false;
        }
      } else if (!this.quizIds.equals(request.quizIds)) {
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
    // A null quizIds hashes to 0 and an empty list to 1. This matches equals, which keeps the two
    // apart.
    int result = start + (this.quizIds != null ? this.quizIds.hashCode() : 0);
    result *= 31;
    result += this.baseReq != null ? this.baseReq.hashCode() : 0;
    return result;
  }
}
